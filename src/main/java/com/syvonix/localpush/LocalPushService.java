/*
 * Retrofit endpoint that POSTs a member id as a query parameter and emits the parsed push entry
 * reactively.
 */
package com.syvonix.localpush;

import com.syvonix.localpush.entry.PushLocalEntry;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LocalPushService {

    @POST("push/getLocalPushByMmeberId.json")
    Observable<PushLocalEntry> getPushInfoList(@Query("member_id") int member_id);

}

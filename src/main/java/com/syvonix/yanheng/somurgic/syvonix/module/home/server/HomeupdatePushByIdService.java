/*
 * Retrofit endpoint that POSTs push_id and member_id as query parameters to updatePushById and
 * emits the parsed DeleteEntry through an RxJava Observable.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.home.server;

import com.syvonix.yanheng.somurgic.syvonix.module.home.entry.DeleteEntry;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HomeupdatePushByIdService {

    @POST("bandSample/updatePushById.json")
    Observable<DeleteEntry> deleteHomeSlideService(@Query("push_id") int push_id, @Query("member_id") int member_id);
}

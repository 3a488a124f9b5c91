/*
 * A Retrofit endpoint that posts a pay type as a query parameter and emits the reply, parsed into
 * a DialogQijianYouhuiEntry, on an RxJava Observable.
 */
package com.syvonix.yanheng.somurgic.syvonix.service;

import com.syvonix.yanheng.somurgic.syvonix.entry.DialogQijianYouhuiEntry;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface BindSuccessDialogService {
    @POST("companyProduct/payTypeTan.json") Observable<DialogQijianYouhuiEntry> showDialogService(
            @Query("pay_type") int pay_type);
}

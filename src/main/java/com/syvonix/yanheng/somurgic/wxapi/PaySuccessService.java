/*
 * Retrofit call that POSTs an order code as a query parameter and emits a PayEntry.
 */
package com.syvonix.yanheng.somurgic.wxapi;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PaySuccessService {
   @POST("app/confirmPay.json")
   Observable<PayEntry> getPaySuccessService(@Query("order_code") String order_code);
}

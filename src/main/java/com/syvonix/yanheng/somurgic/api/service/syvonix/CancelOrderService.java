/*
 * Posts an order_code string and an int order_state to app/cancelOrder.json and emits a
 * CancelOrder.
 */
package com.syvonix.yanheng.somurgic.api.service.syvonix;

import com.syvonix.yanheng.somurgic.api.bean.syvonix.CancelOrder;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CancelOrderService {
    @POST("app/cancelOrder.json")
    Observable<CancelOrder> cancelOrder(@Query("order_code") String order_code, @Query("order_state") int order_state);
}

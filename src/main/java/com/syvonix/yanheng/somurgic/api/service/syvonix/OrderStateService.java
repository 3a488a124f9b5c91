/*
 * Posts orderCode to app/getOrderState.json and emits an OrderState.
 */
package com.syvonix.yanheng.somurgic.api.service.syvonix;

import com.syvonix.yanheng.somurgic.api.bean.syvonix.OrderState;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OrderStateService {
    @POST("app/getOrderState.json")
    Observable<OrderState> getOrderState(@Query("orderCode") String orderCode);
}

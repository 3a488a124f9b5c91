package com.syvonix.yanheng.somurgic.api.service.syvonix;

import com.syvonix.yanheng.somurgic.api.bean.syvonix.PayOrder;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PayOrderService {
    /**
     * Sends five query parameters. order_code and key_syvonix are dropped if null, and the ints are
     * always sent.
     */
    @POST("app/payOrder.json")
    Observable<PayOrder> isPayOrder(@Query("member_id") int member_id, @Query("is_pay") int is_pay, @Query("pay_type") int pay_type, @Query("order_code") String order_code, @Query("key_syvonix") String key_syvonix);
}

/*
 * Retrofit call that fetches order details for a member and product.
 */
package com.syvonix.yanheng.somurgic.api.service;

import com.syvonix.yanheng.somurgic.api.bean.OrderDetails;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 订单详情
 */

public interface OrderDetailsService {


    /**
     * Both IDs are ints sent as POST query parameters.
     */
    @POST("shopp/orderDetails.json")
    Observable<OrderDetails> getOrderDetails(@Query("member_id") int member_id,
                                              @Query("product_id") int product_id);
}

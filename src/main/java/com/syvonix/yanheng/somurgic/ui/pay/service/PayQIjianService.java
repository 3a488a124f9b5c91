/*
 * Declares a Retrofit endpoint that POSTs an order-creation request to periphery/createGoods.json
 * and returns an RxJava Observable of the parsed PayQijianEetry reply. Every input travels as a
 * query parameter. The two overloads share the path and method name. The second leaves out
 * carList, sku_ids and childzis, so Retrofit sends only the six remaining parameters.
 */
package com.syvonix.yanheng.somurgic.ui.pay.service;

import com.syvonix.yanheng.somurgic.ui.pay.entry.PayQijianEetry;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PayQIjianService {
    @POST("periphery/createGoods.json")
    Observable<PayQijianEetry> qijianNormalPayService(
            @Query("address_id") int address_id,
            @Query("carList") String carList,
            @Query("childzi") int childzi,
            @Query("member_id") int member_id,
            @Query("order_source") int order_source,
            @Query("yh_id") int yh_id,
            @Query("sku_ids") String sku_ids,
            @Query("childzis") String childzi1,
            @Query("payType") int payType);

    @POST("periphery/createGoods.json")
    Observable<PayQijianEetry> qijianNormalPayService(
            @Query("address_id") int address_id,
            @Query("childzi") int childzi,
            @Query("member_id") int member_id,
            @Query("order_source") int order_source,
            @Query("yh_id") int yh_id,
            @Query("payType") int payType);
}

package com.syvonix.yanheng.somurgic.api.service;

import com.syvonix.yanheng.somurgic.api.bean.OrderBackMessage;
import com.syvonix.yanheng.somurgic.ui.pay.entry.PaySuccessAddressEntry;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 付款后返回信息并且存储地址
 */

public interface OrderBackService {

    /**
     * 付款后返回信息
     * @param order_code
     * @param product_id
     * @param product_name
     * @param member_id
     * @return
     */
    @POST("message/orderMessage.json")
    Observable<OrderBackMessage> setOrderBackInfo(@Query("member_id") int member_id,
                                                  @Query("order_code") String order_code,
                                                  @Query("product_id") int product_id,
                                                  @Query("product_name") String product_name);


    /**
     * 付款后返回并且获取地址信息
     * @param orderCode
     * @param member_id
     * @return
     */
    @POST("app/getOrderChildInfoAddMemAddress.json")
    Observable<PaySuccessAddressEntry> getPaysuccessAddressInfo(@Query("orderCode") String orderCode,
                                                                @Query("member_id") int member_id);
}

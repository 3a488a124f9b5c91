/*
 * Declares one Retrofit call that posts an order to an absolute payment URL. Every field,
 * including the signature and the integer total_fee, travels as a query parameter.
 */
package com.syvonix.yanheng.somurgic.api.service.syvonix;

import com.syvonix.yanheng.somurgic.api.bean.syvonix.UnifiedOrder;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 微信统一下单
 */
public interface UnifiedOrderService {

    /**
     * Because the URL is absolute, Retrofit ignores its base URL here; the reply is converted to
     * UnifiedOrder and emitted once.
     */
    @POST("https://api.mch.weixin.qq.com/pay/unifiedorder")
    Observable<UnifiedOrder> unifiedOrder(
            @Query("appid") String appid,
            @Query("mch_id") String mch_id,
            @Query("nonce_str") String nonce_str,
            @Query("sign") String sign,
            @Query("body") String body,
            @Query("out_trade_no") String out_trade_no,
            @Query("total_fee") int total_fee,
            @Query("spbill_create_ip") String spbill_create_ip,
            @Query("notify_url") String notify_url,
            @Query("trade_type") String trade_type);
}

package com.syvonix.yanheng.somurgic.api.service;

import com.syvonix.yanheng.somurgic.api.bean.ExchangeCoupon;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 兑换礼券
 */

public interface ExchangeCouponService {

    //兑换礼券
    @POST("content/bindCoupon.json")
    Observable<ExchangeCoupon> getExchangeCoupon(@Query("member_id") int member_id,
                                                             @Query("coupon_code") String coupon_code);
}

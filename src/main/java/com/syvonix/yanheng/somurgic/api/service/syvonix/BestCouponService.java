/*
 * Posts memberId and productId, camelCase unlike the member_id key in CouponListService, to
 * app/getBestCoupon.json and emits a BestCouponEncrypt.
 */
package com.syvonix.yanheng.somurgic.api.service.syvonix;

import com.syvonix.yanheng.somurgic.api.bean.syvonix.BestCouponEncrypt;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface BestCouponService {
    @POST("app/getBestCoupon.json")
    Observable<BestCouponEncrypt> getBestCoupon(@Query("memberId") int memberId, @Query("productId") int productId);
}

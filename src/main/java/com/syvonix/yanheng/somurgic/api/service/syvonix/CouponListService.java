/*
 * Posts member_id and productId to app/getCouponListCar.json and emits a CouponList.
 */
package com.syvonix.yanheng.somurgic.api.service.syvonix;

import com.syvonix.yanheng.somurgic.api.bean.syvonix.CouponList;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CouponListService {
    @POST("app/getCouponListCar.json")
    Observable<CouponList> getCouponList(@Query("member_id") int member_id, @Query("productId") int productId);
}

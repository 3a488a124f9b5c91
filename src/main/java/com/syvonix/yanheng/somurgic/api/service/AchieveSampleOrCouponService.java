package com.syvonix.yanheng.somurgic.api.service;

import com.syvonix.yanheng.somurgic.api.bean.AchieveSampleOrCoupon;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 获取样本或礼券
 */

public interface AchieveSampleOrCouponService {

    //获取样本或礼券
    @POST("content/getCoupon.json")
    Observable<AchieveSampleOrCoupon> getAchieveSampleOrCoupon(@Query("member_id") int member_id);
}

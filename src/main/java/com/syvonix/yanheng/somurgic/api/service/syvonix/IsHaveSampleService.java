/*
 * Posts member_id to app/is_have_sample15.json and emits an IsHaveSample.
 */
package com.syvonix.yanheng.somurgic.api.service.syvonix;

import com.syvonix.yanheng.somurgic.api.bean.syvonix.IsHaveSample;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * @explain: 判断用户是否有有效样本
 */
public interface IsHaveSampleService {
    @POST("app/is_have_sample15.json")
    Observable<IsHaveSample> isHaveSample(@Query("member_id") int id);
}

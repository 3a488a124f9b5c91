package com.syvonix.yanheng.somurgic.api.service;

import com.syvonix.yanheng.somurgic.api.bean.HealthBtnVisible;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 是否显示健康指导页btn
 */

public interface CheckHealthBtnVisibleService {

    //是否显示健康指导页btn
    @POST("health/lookHealth.json")
    Observable<HealthBtnVisible> checkHealthBtnVisible(@Query("member_id") int member_id);

}

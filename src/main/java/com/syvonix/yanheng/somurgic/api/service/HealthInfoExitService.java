package com.syvonix.yanheng.somurgic.api.service;

import com.syvonix.yanheng.somurgic.api.bean.HealthInfoExit;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 查询用户个人信息
 */

public interface HealthInfoExitService {


    /**
     * 查询用户个人信息
     *
     * @param member_id 客户的ID
     * @return
     */
    @POST("health/myInfo.json")
    Observable<HealthInfoExit> isHealthInfoExit(@Query("member_id") int member_id);

}

package com.syvonix.yanheng.somurgic.api.service;

import com.syvonix.yanheng.somurgic.api.bean.ExplainHealth;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 用户判断分析接口接口
 */

public interface ExplainHealthService {


    /**
     * 获取健康解读信息
     * @param member_id
     * @return
     */
    @POST("health/explainHealth.json")
    Observable<ExplainHealth> getExplainHealth(@Query("member_id") int member_id);
}

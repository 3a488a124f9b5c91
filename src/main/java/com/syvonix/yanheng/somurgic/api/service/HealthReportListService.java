package com.syvonix.yanheng.somurgic.api.service;

import com.syvonix.yanheng.somurgic.api.bean.HealthExamReportList;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 获取体检报告列表
 */

public interface HealthReportListService {


    /**
     * 获取体检报告列表
     * @param member_id
     * @return
     */
    @POST("health/selectMyRecord.json")
    Observable<HealthExamReportList> getHealthReportList(@Query("member_id") int member_id);
}

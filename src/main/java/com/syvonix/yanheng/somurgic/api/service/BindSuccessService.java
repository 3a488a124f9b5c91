package com.syvonix.yanheng.somurgic.api.service;

import com.syvonix.yanheng.somurgic.api.bean.BindEntry;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 查询扫码信息
 */

public interface BindSuccessService {


    /**
     * 查询扫码信息
     * @param sample_sn
     * @return
     */
    @POST("app_report/querySample.json")
    Observable<BindEntry> getBindMess(@Query("sample_sn") String sample_sn);
}

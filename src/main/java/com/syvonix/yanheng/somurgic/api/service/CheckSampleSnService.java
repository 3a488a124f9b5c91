package com.syvonix.yanheng.somurgic.api.service;

import com.syvonix.yanheng.somurgic.api.bean.base.BaseBean;
import com.syvonix.yanheng.somurgic.ui.bindcontroller.bean.SampleType;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 扫码后检查样本
 */

public interface CheckSampleSnService {

    //检查扫码返回结果
    @POST("bandSample/checkSampleHpv.json")
    Observable<BaseBean<SampleType>> checkSamplSn(@Query("sample_sn") String sample_sn);
}

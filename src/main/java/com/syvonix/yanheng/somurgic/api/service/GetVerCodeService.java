package com.syvonix.yanheng.somurgic.api.service;

import com.syvonix.yanheng.somurgic.api.bean.BaseBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 获取验证码
 */

public interface GetVerCodeService {


    //获取验证码
    @POST("user/loginCode.json")
    Observable<BaseBean> getVerCode(@Query("mobile") String mobile);
}

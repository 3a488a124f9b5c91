package com.syvonix.yanheng.somurgic.api.service;

import com.syvonix.yanheng.somurgic.api.bean.LoginInfo;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 登录
 */

public interface LoginInfoService {

    //登录
    @FormUrlEncoded
    @POST("user/login.json")
    Observable<LoginInfo> getLoginInfo(@Field("mobile") String mobile,
                                                 @Field("password") String password);

}

package com.syvonix.yanheng.somurgic.api.service;

import com.syvonix.yanheng.somurgic.api.bean.LoginInfo;
import com.syvonix.yanheng.somurgic.api.bean.RegisterInfo;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 注册账号
 */

public interface RegisterInfoService {

    //微信绑定手机号，自动登录
    @POST("user/getCodeMember.json")
    Observable<LoginInfo> getRegisterWexinInfo(@Query("code") String code,
                                          @Query("mobile") String mobile,
                                          @Query("open_id") String open_id);

    //直接用手机号注册，自动登录
    @FormUrlEncoded
    @POST("user/register.json")
    Observable<RegisterInfo> getRegisterInfo(@Field("mobile") String mobile,
                                             @Field("password") String password);


    //直接用手机号和验证码登录
    @POST("user/getCodeMember.json")
    Observable<LoginInfo> getLoginCodeInfo(@Query("code") String code,
                                              @Query("mobile") String mobile);

}

package com.syvonix.yanheng.somurgic.api.service;

import com.syvonix.yanheng.somurgic.api.bean.RegisterVerificationCode;
import com.syvonix.yanheng.somurgic.api.bean.WeiXinPhoneCodeEntry;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 获取注册验证码
 */

public interface RegisterVerificationCodeService {

    //获取注册验证码
    @FormUrlEncoded
    @POST("user/message_register.json")
    Observable<RegisterVerificationCode> setRegisterVerificationCode(@Field("mobile") String mobile);

    //获取微信登录验证码
    @GET("user/loginCode.json")
    Observable<WeiXinPhoneCodeEntry> getWexinRegisterPhoneCode(@Query("mobile") String mobile);
}

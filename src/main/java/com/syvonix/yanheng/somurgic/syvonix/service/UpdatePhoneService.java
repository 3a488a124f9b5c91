/*
 * Retrofit endpoints for changing a member's phone number: one requests a code for the old number
 * and one for the new number, one checks a number against a code, and one submits two numbers with
 * a code. Each posts query parameters and emits BaseBean<Object>, so callers read the wrapper
 * rather than a typed payload.
 */
package com.syvonix.yanheng.somurgic.syvonix.service;

import com.syvonix.yanheng.somurgic.api.bean.base.BaseBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UpdatePhoneService {
    /*
            判断输入的手机和验证码是否已正确
    * */
    @POST("user/verification.json")
    Observable<BaseBean<Object>> verificationPhone(@Query("mobile") String mobile,
                                                   @Query("code") String code);

    /*
            旧手机号获取验证码
    * */
    @POST("user/mobileCode.json")
    Observable<BaseBean<Object>> getMobileCode(@Query("mobile") String mobile);

    /*
            新手机号获取验证码
    * */
    @POST("user/mobileAutoCode.json")
    Observable<BaseBean<Object>> getMobileAutoCode(@Query("mobile") String mobile);

    /*
            更换手机号
    * */
    @POST("user/updateMobile.json")
    Observable<BaseBean<Object>> updateMobile(@Query("r_mobile") String r_mobile,
                                              @Query("u_mobile") String u_mobile,
                                              @Query("code") String code);
}

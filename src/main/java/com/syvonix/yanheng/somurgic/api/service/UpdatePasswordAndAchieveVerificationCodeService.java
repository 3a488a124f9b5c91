/*
 * Single POST to user/message_update.json that sends only the mobile number as a query parameter
 * and parses the reply into UpdatePasswordAndAchieveVerificationCodeInfo.
 */
package com.syvonix.yanheng.somurgic.api.service;

import com.syvonix.yanheng.somurgic.api.bean.UpdatePasswordAndAchieveVerificationCodeInfo;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UpdatePasswordAndAchieveVerificationCodeService {
    @POST("user/message_update.json")
    Observable<UpdatePasswordAndAchieveVerificationCodeInfo> upDatePasswordAndObtainVerificationCodeInfo(@Query("mobile") String mobile);
}

/*
 * Posts a new password for a mobile number and emits an UpdatePassword.
 */
package com.syvonix.yanheng.somurgic.api.service;

import com.syvonix.yanheng.somurgic.api.bean.UpdatePassword;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UpdatePasswordService {
    @FormUrlEncoded
    @POST("user/updatePassword.json")
    Observable<UpdatePassword> upDatePassword(@Query("mobile") String mobile,@Field("password") String password);
}

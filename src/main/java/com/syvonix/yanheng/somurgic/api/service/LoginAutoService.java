package com.syvonix.yanheng.somurgic.api.service;

import com.syvonix.yanheng.somurgic.api.bean.LoginInfo;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 自动登录服务
 */

public interface LoginAutoService {

    //自动登录
    @POST("user/automaticlanding.json")
    Observable<LoginInfo> getAutoLoginInfo(@Query("member_id") String member_id);

}

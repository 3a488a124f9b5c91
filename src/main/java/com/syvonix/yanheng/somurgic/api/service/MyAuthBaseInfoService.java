package com.syvonix.yanheng.somurgic.api.service;

import com.syvonix.yanheng.somurgic.api.bean.BaseAuthBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;

/**
 * 获取个人信息
 */

public interface MyAuthBaseInfoService {

    /**
     * 获取个人信息
     * @param token 用户token
     * @return
     */
    @GET("community/meta")
    Observable<BaseAuthBean> getMyAuthBaseInfo(@Header("x-syvonix-token")String token);
}

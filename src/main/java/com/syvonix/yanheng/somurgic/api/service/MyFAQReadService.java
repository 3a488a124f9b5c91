/*
 * Retrofit POST to the read_tip endpoint, carrying only the token header.
 */
package com.syvonix.yanheng.somurgic.api.service;

import com.syvonix.yanheng.somurgic.api.bean.BaseFAQBean;

import io.reactivex.Observable;

import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * 我的问答阅读气泡
 */

public interface MyFAQReadService {

    /**
     * The leading slash resolves against the host root, skipping any base URL path.
     */
    @POST("/community/behaviors/read_tip")
    Observable<BaseFAQBean> redPop(@Header("x-syvonix-token") String token);
}

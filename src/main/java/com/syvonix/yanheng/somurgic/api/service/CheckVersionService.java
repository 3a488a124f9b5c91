package com.syvonix.yanheng.somurgic.api.service;

import com.syvonix.yanheng.somurgic.api.bean.CheckVersionInfo;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 检测版本信息
 */

public interface CheckVersionService {


    /**
     * 检测版本信息
     * @param client
     * @param version
     * @return
     */
    @POST("content/checkVersion.json")
    Observable<CheckVersionInfo> checkVersion(@Query("client") int client,@Query("version") String version);
}

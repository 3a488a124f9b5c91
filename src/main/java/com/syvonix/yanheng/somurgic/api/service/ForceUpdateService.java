package com.syvonix.yanheng.somurgic.api.service;

import com.syvonix.yanheng.somurgic.api.bean.BooleanBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 强制更新
 */

public interface ForceUpdateService {

    /**
     * 强制更新
     * @param member_id
     * @param version
     * @return
     */
    @GET("user/upVersion.json")
    Observable<BooleanBean> getUpdateInfo(
            @Query("member_id") String member_id,
            @Query("version") String version);

}

/*
 * Retrofit endpoints that send device and app details to the server. Two post their fields as URL
 * query parameters and return a UserTypeEntry, and the third posts a request body the caller
 * builds. All return RxJava Observables, so no request is made until something subscribes.
 */
package com.syvonix.yanheng.somurgic.syvonix.service;

import com.syvonix.yanheng.somurgic.api.bean.common.BaseBean;
import com.syvonix.yanheng.somurgic.syvonix.entry.UserTypeEntry;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit leaves any null String query parameter out of the URL, while the int member_id is
 * always sent.
 */
public interface UpLoadPhoneService {

    /*
        向后台添加用户手机信息
    * */
    @POST("integral/addMemberPlatform.json")
    Observable<UserTypeEntry> uploadPhoneInfo(@Query("imei") String imei,
                                              @Query("member_id") int member_id,
                                              @Query("platform") String platform,
                                              @Query("type") String type,
                                              @Query("version") String version,
                                              @Query("push_flag") String push_flag
    );

    /*
        向后台添加用户手机信息2
    * */
    @POST("bandSample/addAppInFo.json")
    Observable<UserTypeEntry> uploadFirstPhoneInfo(@Query("channel_package_id") String channel_package_id,
                                                   @Query("member_id") int member_id,
                                                   @Query("platform") String platform,
                                                   @Query("os_type") String os_type,
                                                   @Query("os_version") String os_version,
                                                   @Query("app_version") String app_version,
                                                   @Query("td_id") String td_id
    );


    /**
     * The body is sent exactly as the caller built it, so the caller owns its media type and
     * content. No query parameters are added, and the reply is an untyped BaseBean.
     */
    @POST("app/addUserApps.json")
    Observable<BaseBean> uploadjson(@Body RequestBody body);
}

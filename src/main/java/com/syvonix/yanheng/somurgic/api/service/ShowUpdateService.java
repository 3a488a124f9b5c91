/*
 * Retrofit declarations for upgrade prompts and consent; every method POSTs with member_id in the
 * query string and emits the BaseBean from the bean.common package, and updateMemberService also
 * sends a title. Each request runs only once its Observable is subscribed.
 */
package com.syvonix.yanheng.somurgic.api.service;

import com.syvonix.yanheng.somurgic.api.bean.common.BaseBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ShowUpdateService {
    //显示升级提示
    @POST("app_report/showServiceLoer.json")
    Observable<BaseBean> getShowUpdateService(@Query("member_id") int member_id);

    //同意升级
    @POST("app_report/updateService.json")
    Observable<BaseBean> getAgreeService(@Query("member_id") int member_id);

    //同意升级新服务
    @POST("app_report/updateMemberService.json")
    Observable<BaseBean> updateMemberService(@Query("member_id") int member_id,@Query("title")String  title);

    //同意升级到Pro
    @POST("user/agreeUpToPro.json")
    Observable<BaseBean> getUpdateProAgreeService(@Query("member_id") int member_id);
}

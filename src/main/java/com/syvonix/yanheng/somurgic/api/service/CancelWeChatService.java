/*
 * Retrofit call that unbinds WeChat from a member, sending the member ID as a string query
 * parameter on a POST.
 */
package com.syvonix.yanheng.somurgic.api.service;

import com.syvonix.yanheng.somurgic.api.bean.BaseBooleanBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CancelWeChatService {


    /**
     * 取消绑定
     *
     * @param member_id 成员ID
     * @return
     */
    @POST("user/cancelWx.json")
    Observable<BaseBooleanBean> cancelWeChat(@Query("member_id") String member_id);
}

package com.syvonix.yanheng.somurgic.api.service;

import com.syvonix.yanheng.somurgic.api.bean.BaseBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 绑定微信
 */
public interface BindWebChatService {

    //绑定微信
    @POST("user/bangWx.json")
    Observable<BaseBean> bindWebChat(@Query("code") String code, @Query("mobile") String mobile);


    //绑定微信(支付)
    @POST("money/bandWxPay.json")
    Observable<BaseBean> bindNewWebChat(@Query("code") String code);
}

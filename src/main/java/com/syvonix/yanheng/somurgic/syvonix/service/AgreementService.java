/*
 * Retrofit endpoints for the user agreement: one asks whether the member has one and returns a
 * Boolean in a BaseBean, and the other records it. Both send member_id as a query parameter.
 */
package com.syvonix.yanheng.somurgic.syvonix.service;

import com.syvonix.yanheng.somurgic.api.bean.base.BaseBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AgreementService {
    /*
        判断 用户是否添加协议
* */
    @POST("companyProduct/selectYanJiuXieYi.json")
    Observable<BaseBean<Boolean>> getHaveAgreement(@Query("member_id") int member_id);

    /*
        用户添加协议信息
* */
    @POST("companyProduct/addYanJiuXieYi.json")
    Observable<BaseBean<Object>> setAgreementOk(@Query("member_id") int member_id);
}

/*
 * Retrofit endpoints keyed by member id. One parses the reply into an InteGralEntry and the other
 * into a BaseBean wrapping an Integer. Both post to the same path with the same query and differ
 * only in the parsed type.
 */
package com.syvonix.yanheng.somurgic.syvonix.service;

import com.syvonix.yanheng.somurgic.api.bean.base.BaseBean;
import com.syvonix.yanheng.somurgic.syvonix.entry.InteGralEntry;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IntegralService {
    /*
        查询积分
* */
    @POST("integral/contIntegral.json")
    Observable<InteGralEntry> getIntegralService(@Query("member_id") int member_id);

    /*
       提现积分
* */
    @POST("integral/contIntegral.json")
    Observable<BaseBean<Integer>> getWithdrawSwrvice(@Query("member_id") int member_id);
}

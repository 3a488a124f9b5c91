/*
 * Declares two parameterless Retrofit POST calls, each emitting the server reply as a BaseBean
 * through an RxJava Observable.
 */
package com.syvonix.yanheng.somurgic.ui.fragment;

import com.syvonix.yanheng.somurgic.api.bean.common.BaseBean;

import io.reactivex.Observable;

import retrofit2.http.POST;

/**
 * @des  ${是否显示周边}
 */

public interface IsShowZhoubianService {
    @POST("periphery/isPeriphery.json")
    Observable<BaseBean> isShowZhouBian();

    @POST("periphery/needCustomerService.json")
    Observable<BaseBean> isShowKefu();
}

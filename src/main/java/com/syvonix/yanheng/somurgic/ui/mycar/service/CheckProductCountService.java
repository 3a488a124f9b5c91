/*
 * Declares one Retrofit POST to the stock path, sending sku_ids as a query parameter and emitting
 * a BaseBean.
 */
package com.syvonix.yanheng.somurgic.ui.mycar.service;

import com.syvonix.yanheng.somurgic.api.bean.BaseBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CheckProductCountService {
    @POST("periphery/stock.json")
    Observable<BaseBean> checkSkuIds(@Query("sku_ids")String sku_ids);
}

/*
 * Declares one Retrofit POST to the deleteCar path, sending cars as a query parameter and emitting
 * a BaseBean.
 */
package com.syvonix.yanheng.somurgic.ui.mycar.service;

import com.syvonix.yanheng.somurgic.api.bean.BaseBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DeleateShopCarListService {
    @POST("periphery/deleteCar.json")
    Observable<BaseBean> deletCarList(@Query("cars") String cars);
}

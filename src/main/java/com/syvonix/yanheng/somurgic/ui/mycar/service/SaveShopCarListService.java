/*
 * Declares two Retrofit POST calls to the same saveAndUpdateCar path. All arguments go in the
 * query string, and each call emits a BaseBean through an RxJava Observable.
 */
package com.syvonix.yanheng.somurgic.ui.mycar.service;

import com.syvonix.yanheng.somurgic.api.bean.BaseBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SaveShopCarListService {
    @POST("periphery/saveAndUpdateCar.json")
    Observable<BaseBean> saveShopCarList(@Query("count_num") int count_num,@Query("member_id") int member_id,@Query("shop_cart_id") int shop_cart_id, @Query("type") String type);

    /**
     * Sends the same four values as saveShopCarList, plus params and sku_id, in one request to the
     * same path.
     */
    @POST("periphery/saveAndUpdateCar.json")
    Observable<BaseBean> upDateSku(@Query("count_num") int count_num,@Query("member_id") int member_id, @Query("params") String params,@Query("shop_cart_id") int shop_cart_id, @Query("sku_id") int sku_id, @Query("type") String type);
}

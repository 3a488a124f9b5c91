/*
 * Declares one Retrofit POST to the getCar path, sending member_id as a query parameter and
 * emitting a ShopCarEntry.
 */
package com.syvonix.yanheng.somurgic.ui.mycar.service;

import com.syvonix.yanheng.somurgic.ui.mycar.entry.ShopCarEntry;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GetShopCarListService {
    @POST("periphery/getCar.json")
    Observable<ShopCarEntry> getShopCarList(@Query("member_id") int member_id);
}

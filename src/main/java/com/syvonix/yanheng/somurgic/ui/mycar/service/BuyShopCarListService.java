/*
 * Declares two Retrofit POST calls. Each sends its arguments as URL query parameters and emits an
 * OrderDetailEntry through an RxJava Observable. The cars string is sent unchanged.
 */
package com.syvonix.yanheng.somurgic.ui.mycar.service;

import com.syvonix.yanheng.somurgic.ui.mycar.entry.OrderDetailEntry;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface BuyShopCarListService {
    @POST("periphery/buyCar.json")
    Observable<OrderDetailEntry> buyCarList(@Query("cars") String cars, @Query("member_id") int member_id);

    @POST("bandSample/createHpv.json")
    Observable<OrderDetailEntry> buyHpvFromDetailService(@Query("member_id")  int member_id,@Query("product_id")  int product_id);
}

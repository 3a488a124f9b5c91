/*
 * Declares one Retrofit POST call to periphery/productParam2.json that sends product_id and
 * member_id as query parameters and emits a parsed NewProductEntry.
 */
package com.syvonix.yanheng.somurgic.ui.fragment;

import com.syvonix.yanheng.somurgic.ui.fragment.entry.NewProductEntry;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * @des  ${产品信息}
 */

public interface GetNewProductService {
    @POST("periphery/productParam2.json")
    Observable<NewProductEntry> getNewProductService(
            @Query("product_id") int product_id,
            @Query("member_id") int member_id);
}

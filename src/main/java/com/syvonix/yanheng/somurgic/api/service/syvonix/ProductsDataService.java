/*
 * Parameterless POST to app/getProductList.json, emitting Products.
 */
package com.syvonix.yanheng.somurgic.api.service.syvonix;

import com.syvonix.yanheng.somurgic.api.bean.syvonix.Products;

import io.reactivex.Observable;

import retrofit2.http.POST;

public interface ProductsDataService {
    @POST("app/getProductList.json")
    Observable<Products> getProductsMsg();
}

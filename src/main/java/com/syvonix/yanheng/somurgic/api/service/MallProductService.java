/*
 * Declares a Retrofit POST that loads the mall product list, sending no parameters or body.
 */
package com.syvonix.yanheng.somurgic.api.service;

import com.syvonix.yanheng.somurgic.api.bean.MallProducts;

import io.reactivex.Observable;

import retrofit2.http.POST;

/**
 * 商城产品列表
 */

public interface MallProductService {


    @POST("shopp/productList.json")
    Observable<MallProducts> getProducts();
}

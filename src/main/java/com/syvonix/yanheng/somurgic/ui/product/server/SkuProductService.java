/*
 * Retrofit endpoint that POSTs to a relative path with product_id as a URL query parameter,
 * emitting the parsed ProductEntry.
 */
package com.syvonix.yanheng.somurgic.ui.product.server;

import com.syvonix.yanheng.somurgic.ui.product.skulib.sku.bean.ProductEntry;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SkuProductService {
    @POST("periphery/productParam.json")
    Observable<ProductEntry> getProductInfo(@Query("product_id") int product_id);
}

/*
 * Posts member_id and product_id to shopp/whetherSamples.json and emits an IsUpdataInfo.
 */
package com.syvonix.yanheng.somurgic.api.service.syvonix;

import com.syvonix.yanheng.somurgic.api.bean.IsUpdataInfo;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IsUpgradedSamplesService {
    @POST("shopp/whetherSamples.json")
    Observable<IsUpdataInfo> getIsUpgrade(@Query("member_id") int member_id, @Query("product_id") int product_id);
}

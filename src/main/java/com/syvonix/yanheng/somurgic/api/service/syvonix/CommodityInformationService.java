/*
 * Parameterless POST to app/getProduct, without the .json suffix the other services use, emitting
 * a CommodityInformation.
 */
package com.syvonix.yanheng.somurgic.api.service.syvonix;

import com.syvonix.yanheng.somurgic.api.bean.syvonix.CommodityInformation;

import io.reactivex.Observable;

import retrofit2.http.POST;

public interface CommodityInformationService {
    @POST("app/getProduct")
    Observable<CommodityInformation> getCommodityInformation();
}

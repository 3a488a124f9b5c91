/*
 * Posts member_id to app/getReportSample.json and emits a SampleSize.
 */
package com.syvonix.yanheng.somurgic.api.service.syvonix;

import com.syvonix.yanheng.somurgic.api.bean.syvonix.SampleSize;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SampleSizeService {
    @POST("app/getReportSample.json")
    Observable<SampleSize> getSampleSize(@Query("member_id") int member_id);
}

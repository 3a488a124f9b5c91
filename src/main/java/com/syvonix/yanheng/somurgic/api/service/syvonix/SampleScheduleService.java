/*
 * Posts sample_sn to app/getSampleDetail.json and emits a SampleSchedule.
 */
package com.syvonix.yanheng.somurgic.api.service.syvonix;

import com.syvonix.yanheng.somurgic.api.bean.syvonix.SampleSchedule;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SampleScheduleService {
    @POST("app/getSampleDetail.json")
    Observable<SampleSchedule> getSampleSchedule(@Query("sample_sn") String sample_sn);
}

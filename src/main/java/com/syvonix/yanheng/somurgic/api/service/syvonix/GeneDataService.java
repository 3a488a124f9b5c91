/*
 * Posts sample_sn and member_id to app_report/getReportPackage.json and emits a GeneAllBean from
 * the ui.gene.entry package.
 */
package com.syvonix.yanheng.somurgic.api.service.syvonix;

import com.syvonix.yanheng.somurgic.ui.gene.entry.GeneAllBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GeneDataService {
    @POST("app_report/getReportPackage.json")
    Observable<GeneAllBean> getGeneInfo(@Query("sample_sn") String sample_sn, @Query("member_id") int member_id);
}

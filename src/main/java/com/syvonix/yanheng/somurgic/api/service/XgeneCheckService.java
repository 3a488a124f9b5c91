/*
 * Posts sample_id, sample_sn and sex, with sex as an int, to shopp/myGene.json and emits an
 * XgeneInfo.
 */
package com.syvonix.yanheng.somurgic.api.service;

import com.syvonix.yanheng.somurgic.api.bean.XgeneInfo;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface XgeneCheckService {
    @POST("shopp/myGene.json")
    Observable<XgeneInfo> getXgene(@Query("sample_id") int sample_id,@Query("sample_sn") String sample_sn,@Query("sex")int sex);
}

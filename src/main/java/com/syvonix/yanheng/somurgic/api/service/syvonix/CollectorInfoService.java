/*
 * Posts sample_id, sample_tree_id and member_id, all as Strings so a null one is left out, to
 * famliyTree/selectByDetails.json, emitting a CollectorInfo.
 */
package com.syvonix.yanheng.somurgic.api.service.syvonix;

import com.syvonix.yanheng.somurgic.api.bean.syvonix.CollectorInfo;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CollectorInfoService {
    @POST("famliyTree/selectByDetails.json")
    Observable<CollectorInfo> getCollectorInfo(@Query("sample_id") String sample_id, @Query("sample_tree_id") String sample_tree_id, @Query("member_id") String member_id);

}

/*
 * Two sample-list lookups by a String member_id, each parsed into its own response type.
 */
package com.syvonix.yanheng.somurgic.api.service.syvonix;

import com.syvonix.yanheng.somurgic.api.bean.CollectorList;
import com.syvonix.yanheng.somurgic.ui.collector.entry.MyCollectorEntry;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CollectorListService {
    /**
     * Same path as SampleListService.getSampleList, but member_id goes in the query string, not in
     * a form body.
     */
    @POST("app/getAllSampleListByMemberId.json")
    Observable<CollectorList> getSampleList(@Query("member_id") String member_id);

    @POST("bandSample/mySampleList.json")
    Observable<MyCollectorEntry> getNewSamleList(@Query("member_id") String member_id);
}

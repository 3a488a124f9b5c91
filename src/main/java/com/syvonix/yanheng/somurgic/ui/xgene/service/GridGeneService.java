package com.syvonix.yanheng.somurgic.ui.xgene.service;

import com.syvonix.yanheng.somurgic.ui.xgene.entry.XgeneGridEntry;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GridGeneService {

    /**
     * Paged list: pageNo and pageSize are sent as query parameters next to the member, sample and
     * sex filters.
     */
    @POST("famliyTree/getMyGeneList.json")
    Observable<XgeneGridEntry> showGridGeneListService(@Query("member_id") int member_id, @Query("sample_sn") String sample_sn,
                                                       @Query("sex") int sex, @Query("pageNo") int pageNo,
                                                       @Query("pageSize") int pageSize);
}

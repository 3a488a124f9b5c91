/*
 * Retrofit service with one POST to bandSample/selectHpvPersonList.json, sending member_id as a
 * query parameter and returning an Observable of FirstHpvEntry.
 */
package com.syvonix.yanheng.somurgic.ui.hpv.service;

import com.syvonix.yanheng.somurgic.ui.hpv.entry.FirstHpvEntry;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FirstHpvInfoService {
    @POST("bandSample/selectHpvPersonList.json")
    Observable<FirstHpvEntry> getFirstHpvInfoService(@Query("member_id") int member_id);
}

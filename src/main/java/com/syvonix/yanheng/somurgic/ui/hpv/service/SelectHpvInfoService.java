/*
 * Retrofit service with one POST to bandSample/selectHpvPersonDetails.json, sending member_id and
 * person_id as query parameters and returning an Observable of SelectHpvEntry.
 */
package com.syvonix.yanheng.somurgic.ui.hpv.service;

import com.syvonix.yanheng.somurgic.ui.hpv.entry.SelectHpvEntry;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SelectHpvInfoService {
    @POST("bandSample/selectHpvPersonDetails.json")
    Observable<SelectHpvEntry> getSelectHpvInfoService(@Query("member_id") int member_id,@Query("person_id") int person_id);
}

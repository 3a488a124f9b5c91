/*
 * Single POST to shopp/showService.json with member_id in the query string, emitting an
 * UnlockSuccess.
 */
package com.syvonix.yanheng.somurgic.api.service;

import com.syvonix.yanheng.somurgic.api.bean.UnlockSuccess;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UnlockResultService {
    @POST("shopp/showService.json")
    Observable<UnlockSuccess> getUnlockResult(@Query("member_id") int member_id);
}

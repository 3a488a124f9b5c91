/*
 * Two home-page calls: getTips posts member_id with a String td_id to app/content.json for a
 * HomePageResponse, and getTopTips posts member_id to health/quesHealth.json for a QuestionEntry.
 */
package com.syvonix.yanheng.somurgic.api.service.syvonix;

import com.syvonix.yanheng.somurgic.api.bean.HomePageResponse;
import com.syvonix.yanheng.somurgic.api.bean.QuestionEntry;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TipsService {
    @POST("app/content.json")
    Observable<HomePageResponse> getTips(@Query("member_id") int member_id, @Query("td_id") String td_id);

    @POST("health/quesHealth.json")
    Observable<QuestionEntry> getTopTips(@Query("member_id") int member_id);
}

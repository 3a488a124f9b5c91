/*
 * Posts member_id and lc_id to app/checked_lc.json and emits a CheckLifeCoach.
 */
package com.syvonix.yanheng.somurgic.api.service.syvonix;

import com.syvonix.yanheng.somurgic.api.bean.syvonix.CheckLifeCoach;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CheckLifeCoachService {
    @POST("app/checked_lc.json")
    Observable<CheckLifeCoach> checkLifeCoach(@Query("member_id") int member_id, @Query("lc_id") int lc_id);
}

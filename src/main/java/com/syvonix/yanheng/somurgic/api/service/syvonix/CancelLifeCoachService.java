/*
 * Posts member_id, lc_id and checked, all ints and so always sent, to app/cancel_lc.json, emitting
 * a CancelLifeCoach.
 */
package com.syvonix.yanheng.somurgic.api.service.syvonix;

import com.syvonix.yanheng.somurgic.api.bean.syvonix.CancelLifeCoach;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CancelLifeCoachService {
    @POST("app/cancel_lc.json")
    Observable<CancelLifeCoach> cancelLifeCoach(@Query("member_id") int member_id, @Query("lc_id") int lc_id, @Query("checked") int checked);
}

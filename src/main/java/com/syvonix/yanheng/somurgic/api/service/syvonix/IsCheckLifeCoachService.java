/*
 * Posts member_id, taken from the parameter named id, with lc_id to app/is_my_life_cocah.json,
 * emitting an IsCheckLifeCoach.
 */
package com.syvonix.yanheng.somurgic.api.service.syvonix;

import com.syvonix.yanheng.somurgic.api.bean.syvonix.IsCheckLifeCoach;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * @explain: 判断用户是否被选中
 */
public interface IsCheckLifeCoachService {
    @POST("app/is_my_life_cocah.json")
    Observable<IsCheckLifeCoach> isCheckLifeCoach(@Query("member_id") int id, @Query("lc_id") int lc_id);
}

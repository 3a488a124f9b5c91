/*
 * Posts member_id to app/getLifeCocahList.json and emits a LifeCoach.
 */
package com.syvonix.yanheng.somurgic.api.service.syvonix;

import com.syvonix.yanheng.somurgic.api.bean.syvonix.LifeCoach;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LifeCoachService {
    @POST("app/getLifeCocahList.json")
    Observable<LifeCoach> getLifeCoachList(@Query("member_id") int member_id);
}

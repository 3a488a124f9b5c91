/*
 * Retrofit POST to user/clickPush.json with member_id as a query parameter, returning an RxJava
 * Observable.
 */
package com.syvonix.yanheng.somurgic.jpush;

import com.syvonix.yanheng.somurgic.api.bean.common.BaseBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface JushService {
    @POST("user/clickPush.json?")
    Observable<BaseBean> getMemberPushService(@Query("member_id") int member_id);

}

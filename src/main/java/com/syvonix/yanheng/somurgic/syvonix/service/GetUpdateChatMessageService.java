/*
 * A Retrofit endpoint that posts a member's answer, identified by member, push, option and
 * question ids sent as query parameters, and emits an untyped BaseBean reply.
 */
package com.syvonix.yanheng.somurgic.syvonix.service;

import com.syvonix.yanheng.somurgic.api.bean.common.BaseBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GetUpdateChatMessageService {

    @POST("integral/addMemberAnswer.json") Observable<BaseBean> getUpDateMessageChatService(
            @Query("member_id") int member_id, @Query("push_id") String push_id,
            @Query("qopt_id") int qopt_id, @Query("qstn_id") int qstn_id);
}

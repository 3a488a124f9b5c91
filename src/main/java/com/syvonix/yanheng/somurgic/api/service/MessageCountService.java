/*
 * Retrofit call that fetches the system-message count for a member, passing the member ID as a
 * query parameter.
 */
package com.syvonix.yanheng.somurgic.api.service;

import com.syvonix.yanheng.somurgic.api.bean.MessageCount;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 系统消息
 */

public interface MessageCountService {

    @POST("message/messageCount.json")
    Observable<MessageCount> getMessageCount(@Query("member_id") int member_id);
}

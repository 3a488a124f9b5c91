/*
 * Retrofit POST to the single-message read endpoint, keyed by message ID rather than member ID,
 * unlike readAll.
 */
package com.syvonix.yanheng.somurgic.api.service;

import com.syvonix.yanheng.somurgic.api.bean.MessageRead;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 系统消息
 */

public interface MessageReadService {

    @POST("message/read.json")
    Observable<MessageRead> redMessage(@Query("message_id") int message_id);
}

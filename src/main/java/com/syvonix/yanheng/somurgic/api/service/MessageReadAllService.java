/*
 * Retrofit POST to the message readAll endpoint, keyed by member ID in the query string.
 */
package com.syvonix.yanheng.somurgic.api.service;

import com.syvonix.yanheng.somurgic.api.bean.MessageReadAll;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 系统消息
 */

public interface MessageReadAllService {

    @POST("message/readAll.json")
    Observable<MessageReadAll> redAllMessage(@Query("member_id") int member_id);
}

/*
 * Retrofit call that loads one page of a member's system messages.
 */
package com.syvonix.yanheng.somurgic.api.service;

import com.syvonix.yanheng.somurgic.api.bean.MessageList;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 系统消息
 */

public interface MessageListService {

    /**
     * Paging uses camel-case pageNo and pageSize here, unlike the page and pagesize names of the
     * questions endpoints.
     */
    @POST("message/messageList.json")
    Observable<MessageList> getMessageList(@Query("member_id") int member_id,
                                           @Query("pageNo") int pageNo,
                                           @Query("pageSize") int pageSize);
}

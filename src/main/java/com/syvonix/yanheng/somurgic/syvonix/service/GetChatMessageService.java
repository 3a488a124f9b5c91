/*
 * A Retrofit endpoint that posts a member id as a query parameter and emits the message reply,
 * parsed into a MessageChatEntry, on an RxJava Observable.
 */
package com.syvonix.yanheng.somurgic.syvonix.service;

import com.syvonix.yanheng.somurgic.syvonix.entry.MessageChatEntry;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GetChatMessageService {
    @POST("integral/getMessage.json") Observable<MessageChatEntry> getMessageChatService(
            @Query("member_id") int member_id);
}

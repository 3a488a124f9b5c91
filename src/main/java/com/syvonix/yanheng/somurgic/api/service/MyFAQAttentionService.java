/*
 * Retrofit call for a page of the questions the member follows, authenticated by the
 * x-syvonix-token header.
 */
package com.syvonix.yanheng.somurgic.api.service;

import com.syvonix.yanheng.somurgic.api.bean.MyFAQsAttention;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * 我的问答(关注)
 */

public interface MyFAQAttentionService {

    /**
     * page and pagesize are query parameters, matching the other questions list endpoints.
     */
    @GET("questions/follow")
    Observable<MyFAQsAttention> getMyFAQAttentions(@Header("x-syvonix-token") String token,
                                             @Query("page")int page,
                                             @Query("pagesize")int pagesize);
}

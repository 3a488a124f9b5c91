/*
 * Retrofit call for a page of the member's own questions, authenticated by the token header.
 */
package com.syvonix.yanheng.somurgic.api.service;

import com.syvonix.yanheng.somurgic.api.bean.MyFAQsQuestion;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * 我的问答(提问)
 */

public interface MyFAQQuestionService {

    /**
     * A GET, so page and pagesize go in the URL.
     */
    @GET("questions/member")
    Observable<MyFAQsQuestion> getMyFAQQuestions(@Header("x-syvonix-token") String token,
                                                 @Query("page")int page,
                                                 @Query("pagesize")int pagesize);
}

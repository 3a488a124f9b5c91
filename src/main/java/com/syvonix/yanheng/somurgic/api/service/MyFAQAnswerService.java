/*
 * Retrofit calls to page through the member's answers and to reset questionnaires. Both reset
 * variants hit the same path and form-encode the ids into the body.
 */
package com.syvonix.yanheng.somurgic.api.service;

import com.syvonix.yanheng.somurgic.api.bean.MyFAQsAnswer;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 我的问答(答案)
 */

public interface MyFAQAnswerService {

    /**
     * The token goes in the x-syvonix-token header; page and pagesize are query parameters.
     */
    @GET("questions/answer")
    Observable<MyFAQsAnswer> getMyFAQAnswers(@Header("x-syvonix-token") String token,
                                                 @Query("page")int page,
                                                 @Query("pagesize")int pagesize);


    /**
     * time rides in the URL query, the token travels as a header, and ids goes in the form body.
     */
    @FormUrlEncoded
    @POST("v2/questionnaires/reset")
    Observable<Object> questionReset(@Query("time") long time,
                                     @Header("x-syvonix-token") String token,
                                     @Field("id") String ids);


    /**
     * The same reset without the token header or time parameter.
     */
    @FormUrlEncoded
    @POST("v2/questionnaires/reset")
    Observable<Object> questionResetNoToken(@Field("id") String ids);
}

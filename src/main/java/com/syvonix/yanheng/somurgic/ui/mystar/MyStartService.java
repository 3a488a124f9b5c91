/*
 * Declares three Retrofit calls for the collection screens. Each takes the token as the
 * x-syvonix-token header and emits its parsed reply through an RxJava Observable.
 */
package com.syvonix.yanheng.somurgic.ui.mystar;

import com.syvonix.yanheng.somurgic.ui.mystar.entry.Collectionentry;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MyStartService {
    /**
     * Paged fetch. page and pagesize go in the query string, and the token goes in the
     * x-syvonix-token header.
     */
    @GET("resource/collections")
    Observable<MystartEntry> getMyStartlist(@Header("x-syvonix-token") String accessToken, @Query("page") int page, @Query("pagesize") int pagesize);
    /**
     * 检测文章收藏状态
     */
    @POST("soap/articles/collection")
    @FormUrlEncoded
    Observable<Collectionentry> getCollectStatus(@Header("x-syvonix-token") String accessToken, @Field("id") String id,@Field("collection") int collection);


    /**
     * Has the same form as getCollectStatus but posts to the answers path. Here id and collection
     * go in a form-encoded body, and the reply is parsed as a Collectionentry.
     */
    @POST("soap/answers/collection")
    @FormUrlEncoded
    Observable<Collectionentry> getCollectAnsStatus(@Header("x-syvonix-token") String accessToken, @Field("id") String id,@Field("collection") int collection);

}

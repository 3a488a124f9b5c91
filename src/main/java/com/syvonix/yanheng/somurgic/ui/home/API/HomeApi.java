/*
 * Declares the Retrofit endpoints that the home screen calls. Each method maps to a POST whose
 * arguments travel as URL query parameters. Each returns an RxJava Observable that makes the
 * request and emits the parsed reply once subscribed.
 */
package com.syvonix.yanheng.somurgic.ui.home.API;

import com.syvonix.yanheng.somurgic.api.bean.base.BaseBean;
import com.syvonix.yanheng.somurgic.ui.home.bean.HomeEventBean;
import com.syvonix.yanheng.somurgic.ui.home.bean.HomeFirstPage;
import com.syvonix.yanheng.somurgic.ui.home.bean.HomeMineData;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HomeApi {

    /**
     * Fetches the member's own data for the given member_id, wrapped in the shared BaseBean
     * envelope.
     */
    @POST("user/myData.json")
    Observable<BaseBean<HomeMineData>> getMyData(@Query("member_id") int member_id);

    /**
     * Records one user action with its reference ids and target. Unlike the other three calls, the
     * reply is typed as a plain String rather than a BaseBean.
     */
    @POST("actlog/saveAction.json")
    Observable<String> uploadLoginClickInfo(@Query("actionType") int actionType,@Query("memberId") int memberId,
                                                       @Query("actionName") String actionName, @Query("refId1") String refId1,
                                                       @Query("refId2") String refId2, @Query("refId3") String refId3,
                                                       @Query("refId4") String refId4, @Query("tdId") String tdId,
                                                       @Query("tdType") String tdType, @Query("actionTo") String actionTo,
                                                       @Query("toLinkUrl") String toLinkUrl);

    /**
     * Loads the first-page content for one channel package id, passed as a String.
     */
    @POST("bandSample/selectFirstPage.json")
    Observable<BaseBean<HomeFirstPage>> selectFirstPage(@Query("channel_package_id") String channel_package_id);

    /**
     * Fetches the member's event data from the exchange endpoint, keyed by the int member_id.
     */
    @POST("exchange/selectMyFrame.json")
    Observable<BaseBean<HomeEventBean>> getHomeEvent(@Query("member_id") int member_id);

}

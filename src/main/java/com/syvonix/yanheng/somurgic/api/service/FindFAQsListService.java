package com.syvonix.yanheng.somurgic.api.service;

import com.syvonix.yanheng.somurgic.api.bean.FindFAQSBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * 获取帖子
 */

public interface FindFAQsListService {

    /**
     * 获取帖子列表
     * @param token 用户token
     * @param page 页
     * @param pagesize 每页条数
     * @param order 类型 new最新 hot热门 follow关注
     * @return
     */
    @GET("questions")
    Observable<FindFAQSBean> getFindFAQsList(@Header("x-syvonix-token") String token,
                                             @Query("page") int page,
                                             @Query("pagesize") int pagesize,
                                             @Query("order") String order);
}

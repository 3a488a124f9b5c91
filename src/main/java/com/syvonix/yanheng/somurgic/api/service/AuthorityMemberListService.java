package com.syvonix.yanheng.somurgic.api.service;

import com.syvonix.yanheng.somurgic.api.bean.AuthorityMemberList;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 返回有权限的用户
 */

public interface AuthorityMemberListService {


    /**
     * 返回查询有权限的用户
     *
     * @param share_member_id 被分享的人ID
     * @return
     */
    @POST("app/getAuthorityMemberList.json")
    Observable<AuthorityMemberList> getAuthorityMemberList(@Query("share_member_id") int share_member_id,
                                                           @Query("sample_id") String sample_id);
}

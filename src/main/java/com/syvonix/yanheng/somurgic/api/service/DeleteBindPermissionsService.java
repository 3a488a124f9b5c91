package com.syvonix.yanheng.somurgic.api.service;

import com.syvonix.yanheng.somurgic.api.bean.DeleteBindPermissions;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 取消授权
 */

public interface DeleteBindPermissionsService {

    /**
     * @param member_id       授权用户ID(删除的member) 当自己取消授权自己时，member_id=0
     * @param sample_id       被授权用户的样本ID
     * @param sample_tree_id  被授权用户的族谱ID
     * @param state           授权状态:0=禁用,1=启用
     * @return
     */
    @POST("app/deleteBindPermissions.json")
    Observable<DeleteBindPermissions> deleteBindPermissions(@Query("member_id") String member_id,
                                                            @Query("sample_id") String sample_id,
                                                            @Query("sample_tree_id") String sample_tree_id,
                                                            @Query("state") int state);
}

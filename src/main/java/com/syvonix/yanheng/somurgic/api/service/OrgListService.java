package com.syvonix.yanheng.somurgic.api.service;

import com.syvonix.yanheng.somurgic.api.bean.Org;

import io.reactivex.Observable;

import retrofit2.http.POST;

/**
 * 获取检测机构列表
 */

public interface OrgListService {

    /**
     * 获取机构列表
     * @return
     */
    @POST("health/selectOrg.json")
    Observable<Org> getOrgList();
}

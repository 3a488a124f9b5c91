package com.syvonix.yanheng.somurgic.api.service;

import com.syvonix.yanheng.somurgic.api.bean.SelectMySampleList;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 验证通过后，列出筛选的样本列表（自己的）
 */

public interface SelectMySampleListService {

    /**
     * 验证通过后，列出筛选的样本列表（自己的）
     *
     * @param phone 我的手机号码
     * @return
     */
    @POST("famliyTree/selectMySample.json")
    Observable<SelectMySampleList> getMySampleList(@Query("phone") String phone);
}

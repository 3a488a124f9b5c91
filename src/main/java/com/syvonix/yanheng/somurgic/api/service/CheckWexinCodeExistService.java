package com.syvonix.yanheng.somurgic.api.service;

import com.syvonix.yanheng.somurgic.api.WexinCodeLoginEntry;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 检查Wexin Code是否存在
 */

public interface CheckWexinCodeExistService {

    /**
     * 检查Wexin Code是否存在
     *
     * @param code 微信的code
     * @return
     */
    @POST("user/loginWx.json")
    Observable<WexinCodeLoginEntry> checkWexinCode(@Query("code") String code);
}

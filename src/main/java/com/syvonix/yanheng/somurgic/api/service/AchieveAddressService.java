package com.syvonix.yanheng.somurgic.api.service;

import com.syvonix.yanheng.somurgic.api.bean.AchieveAddress;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 获取领取设备收货人地址
 */

public interface AchieveAddressService {

    //获取领取设备收货人地址
    @FormUrlEncoded
    @POST("content/getAddress.json")
    Observable<AchieveAddress> getAchieveAddress(@Field("member_id") int member_id);
}

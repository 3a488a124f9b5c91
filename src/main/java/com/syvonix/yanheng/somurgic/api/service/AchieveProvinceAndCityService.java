package com.syvonix.yanheng.somurgic.api.service;

import com.syvonix.yanheng.somurgic.api.bean.AchieveProvinceAndCity;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 获取省市区域
 */

public interface AchieveProvinceAndCityService {

    //获取省市区域
    @POST("content/getArea.json")
    Observable<AchieveProvinceAndCity> getAchieveProvinceAndCity(@Query("parent_id") int parent_id);
}

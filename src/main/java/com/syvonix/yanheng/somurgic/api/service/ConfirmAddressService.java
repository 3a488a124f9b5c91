package com.syvonix.yanheng.somurgic.api.service;

import com.syvonix.yanheng.somurgic.api.bean.ConfirmAddress;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 提交收货人地址
 */

public interface ConfirmAddressService {

    //提交新增或修改收货人地址
    @POST("content/updateAddress.json")
    Observable<ConfirmAddress> setConfirmAddress(@Query("id") int id,
                                                 @Query("member_id") int member_id,
                                                 @Query("province") int province,
                                                 @Query("city") int city,
                                                 @Query("address") String address,
                                                 @Query("mobile") String mobile,
                                                 @Query("name") String name,
                                                 @Query("yh_id") int yh_id);
}

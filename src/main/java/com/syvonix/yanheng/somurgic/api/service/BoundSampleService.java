package com.syvonix.yanheng.somurgic.api.service;

import com.syvonix.yanheng.somurgic.api.bean.BoundSample;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 绑定样本
 */

public interface BoundSampleService {


    /**
     * 绑定样本
     *
     * @param sample_sn  样本号
     * @param member_id  用户id
     * @param sex        性别:1=男,2=女
     * @param birthday   出生日期
     * @param name       真实姓名
     * @param firstName  英文名
     * @param lastName   英文姓氏
     * @param province   出生省份
     * @param kinship    关系
     * @param title      别名
     * @param person_id  身份证号码
     * @param nation     民族
     */
    @POST("app/bindSampleNew.json")
    Observable<BoundSample> boundSample2(@Query("sample_sn") String sample_sn,
                                                @Query("member_id") int member_id,
                                                @Query("sex") int sex,
                                                @Query("birthday") String birthday,
                                                @Query("name") String name,
                                                @Query("firstName") String firstName,
                                                @Query("lastName") String lastName,
                                                @Query("province") String province,
                                                @Query("kinship") String kinship,
                                                @Query("title") String title,
                                                @Query("person_id") String person_id,
                                                @Query("nation") String nation);


    /**
     * 绑定样本
     *
     * @param sample_sn  样本号
     * @param member_id  用户id
     * @param sex        性别:1=男,2=女
     * @param birthday   出生日期
     * @param name       真实姓名
     * @param kinship    关系
     * @param title      别名
     */
    @POST("app/bindSampleNew.json")
    Observable<BoundSample> boundSample(@Query("sample_sn") String sample_sn,
                                        @Query("member_id") String member_id,
                                        @Query("sex") int sex,
                                        @Query("birthday") String birthday,
                                        @Query("name") String name,
                                        @Query("kinship") String kinship,
                                        @Query("title") String title);


}

package com.syvonix.yanheng.somurgic.api.service;

import com.syvonix.yanheng.somurgic.api.bean.AddRecord;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 健康报告添加记录接口
 */

public interface AddHealthRecordService {


    /**
     * @param member_id   客户所选用的ID
     * @param birthday   生日
     * @param org_id   机构id。对应体检机构列表接口
     * @param real_name   真实姓名
     * @param record_time  体检时间。时间格式：yyyy-MM-dd
     * @param sex  性别。1=男，2=女。
     * @param urls  [{'url':'http://www.baidu.com/1.jpg'},{'url':'http://www.baidu.com/2.jpg'}]
     * @return
     */
    @POST("health/addRecord.json")
    Observable<AddRecord> addHealthRecord(
            @Query("member_id")int member_id,
            @Query("birthday")String birthday,
            @Query("org_id")int org_id,
            @Query("real_name")String real_name,
            @Query("record_time")String record_time,
            @Query("sex")int sex,
            @Query("urls")String urls);
}

/*
 * Retrofit calls for sending samples: booking a shipment, looking up a sample by sample_sn,
 * tracking it, counting and marking self-sent samples, and cancelling by mail_no. Every method
 * POSTs query parameters only and wraps its payload in the generic BaseBean from the bean.base
 * package.
 */
package com.syvonix.yanheng.somurgic.api.service;

import com.syvonix.yanheng.somurgic.api.bean.SendBean;
import com.syvonix.yanheng.somurgic.api.bean.SubscribeBean;
import com.syvonix.yanheng.somurgic.api.bean.base.BaseBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getSendSampleNum types its count as a String, not a number, and myselfSend and
 * cancelSubscribeStateService leave their payload typed as Object.
 */
public interface SubscribeService {
    //预约寄送，上传信息
    @POST("sFBack/sfSend.json")
    Observable<BaseBean<String>> uploadSubscribeService(@Query("datetime") long time, @Query("ma_id") String msg,
                                                        @Query("samples") String samples, @Query("member_id") int member_id);

    //寄回样本时查询样本信息
    @POST("sFBack/selectSendSample.json")
    Observable<BaseBean<SubscribeBean>> getSubscribeService(@Query("member_id") int member_id, @Query("sample_sn") String sample_sn);

    //获取订阅状态邮寄信息
    @POST("sFBack/sfRoute.json")
    Observable<BaseBean<SendBean>> getSubscribeStateService(@Query("sample_sn") String sample_sn);

    //获取自寄数量
    @POST("sFBack/selectSendCount.json")
    Observable<BaseBean<String>> getSendSampleNum(@Query("member_id") int memeber_id);
    //自寄样本时寄出状态
    @POST("sFBack/myselfSend.json")
    Observable<BaseBean<Object>> myselfSend(@Query("sample_sn") String sample_sn, @Query("member_id") int memeber_id);
    //取消寄送样本
    @POST("sFBack/sfCancel.json")
    Observable<BaseBean<Object>> cancelSubscribeStateService(@Query("mail_no") String mail_no);

}

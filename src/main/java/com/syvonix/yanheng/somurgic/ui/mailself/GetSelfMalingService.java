/*
 * Declares the Retrofit endpoints for returning a sample by self-arranged courier: one POST
 * fetches the courier company list, the other saves the chosen courier and tracking number.
 */
package com.syvonix.yanheng.somurgic.ui.mailself;

import com.syvonix.yanheng.somurgic.ui.mailself.entry.SelfBean;
import com.syvonix.yanheng.somurgic.ui.mailself.entry.SelfMalingEntry;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Each method returns an RxJava Observable of the parsed reply, and the save call sends every
 * argument as a URL query parameter.
 */
public interface GetSelfMalingService {

    /**
     * <desc> 获取回寄快递公司列表</desc>
     */
    @POST("exp/getBackExpressList.json")
    Observable<SelfMalingEntry> getSelfMalingService();


    /**
     * <desc> 自己邮寄</desc>
     */
    @POST("exp/saveSampleBackExpress.json")
    Observable<SelfBean> cofrimSelfMalingService(@Query("sample_sn") String sampleId, @Query("expressName") String delivery, @Query("expressNo") String deliveryNum, @Query("exPressType") String deliveryType, @Query("member_id") int userMember);

}

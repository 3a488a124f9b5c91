package com.syvonix.yanheng.somurgic.api.service;

import com.syvonix.yanheng.somurgic.api.bean.CheckPhoneExist;
import com.syvonix.yanheng.somurgic.api.bean.NewCodeEnumBean;
import com.syvonix.yanheng.somurgic.api.bean.common.BaseBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 检测手机号码是否存在
 */

public interface CheckPhoneExistService {


    /**
     * 检测手机号码是否存在
     *
     * @param mobile 手机号码
     * @return
     */
    @POST("user/checkMobileMessage.json")
    Observable<CheckPhoneExist> checkPhoneExist(@Query("mobile") String mobile);


    /**
     * 检测手机号码是否存在(新接口) 若存在，则直接登陆 若不存在，则自动注册，返回登陆数据，直接跳转登陆
     *
     * @param mobile 手机号码
     * @return
     */
    @POST("user/checkAutoMobile.json")
    Observable<NewCodeEnumBean> checkNewPhoneExist(@Query("mobile") String mobile);


    /**
     * 检测用户是否绑定过
     *
     * @param mobile 手机号码
     * @param openid 微信号
     * @return
     */
    @POST("user/checkMobile.json")
    Observable<BaseBean> checkWeixinPoneCodeBind(@Query("mobile") String mobile,
                                                 @Query("open_id") String openid);


}

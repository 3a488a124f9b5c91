package com.syvonix.yanheng.somurgic.ui.gene.service;

import com.syvonix.yanheng.somurgic.ui.gene.entry.GeneDialogBean;

import io.reactivex.Observable;

import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 *@Description: 遗传检测引导页
 */

public interface GeneGuideService {

    /*
    * 上班弹窗（检测引导弹窗）
    * */
    @POST("pro/getOpenState.json")
    Observable<GeneDialogBean> getDialogGuideService(@Query("member_id") int member_id);

    /*
    * 修改当前弹窗为已阅状态
    * header中传递token：x-syvonix-token
    * sample_sn：样本号*/
    @POST("pro/updateOpenState.json")
    Observable<GeneDialogBean> isAllreadyReadyGuideService(@Query("sample_sn") String sample_sn,
                                                           @Header("x-syvonix-token") String x_syvonix_token);

}

/*
 * Single POST to shopp/updateShowService.json carrying member_id, emitting an
 * UpdateShowServiceBean.
 */
package com.syvonix.yanheng.somurgic.api.service;

import com.syvonix.yanheng.somurgic.api.bean.UpdateShowServiceBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UpdateShowService {
    @POST("shopp/updateShowService.json")
    Observable<UpdateShowServiceBean> updateShowService(@Query("member_id") int member_id);
}

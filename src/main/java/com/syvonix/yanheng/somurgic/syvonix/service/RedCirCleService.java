/*
 * Retrofit endpoints that overload the name isShowRedService. The one-argument form fetches a
 * RedCircleEntry for a member, and the two-argument form posts an apply id with the member id and
 * returns a GeneRedEntry. Java picks the overload by argument count.
 */
package com.syvonix.yanheng.somurgic.syvonix.service;

import com.syvonix.yanheng.somurgic.syvonix.entry.GeneRedEntry;
import com.syvonix.yanheng.somurgic.syvonix.entry.RedCircleEntry;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RedCirCleService {
    /*
        是否显示小红圈
* */
    @POST("integral/projectState.json")
    Observable<RedCircleEntry> isShowRedService(@Query("member_id") int member_id);

    /*
        向后台添加用户申请
    * */
    @POST("bandSample/addApply.json")
    Observable<GeneRedEntry> isShowRedService(@Query("apply_id") int apply_id,@Query("member_id") int member_id);
}

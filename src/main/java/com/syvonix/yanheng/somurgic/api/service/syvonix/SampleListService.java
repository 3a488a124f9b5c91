/*
 * Posts member_id as a url-encoded form field, not a query parameter, to
 * app/getAllSampleListByMemberId.json; FormUrlEncoded is what permits the @Field.
 */
package com.syvonix.yanheng.somurgic.api.service.syvonix;

import com.syvonix.yanheng.somurgic.api.bean.syvonix.SampleList;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SampleListService {
    @FormUrlEncoded
    @POST("app/getAllSampleListByMemberId.json")
    Observable<SampleList> getSampleList(@Field("member_id") int member_id);
}

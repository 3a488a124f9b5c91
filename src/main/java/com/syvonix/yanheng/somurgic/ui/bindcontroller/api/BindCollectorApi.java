/*
 * Declares a Retrofit POST call that sends a member id and a sample serial as query parameters and
 * emits a BaseBean holding the list of persons.
 */
package com.syvonix.yanheng.somurgic.ui.bindcontroller.api;

import com.syvonix.yanheng.somurgic.api.bean.base.BaseBean;
import com.syvonix.yanheng.somurgic.ui.bindcontroller.bean.BindCollectorPersonBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface BindCollectorApi {
    @POST ( "bandSample/personList.json" )
    Observable<BaseBean<List<BindCollectorPersonBean>>> getPersonList ( @Query ( "member_id" ) int member_id, @Query ( "sample_sn" ) String sampleSn );
}

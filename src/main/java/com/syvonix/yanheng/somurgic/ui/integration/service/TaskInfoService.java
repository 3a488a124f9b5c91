/*
 * Retrofit endpoint that POSTs the member id as a query parameter and emits the parsed TaskEntry
 * as an RxJava Observable.
 */
package com.syvonix.yanheng.somurgic.ui.integration.service;

import com.syvonix.yanheng.somurgic.ui.integration.entry.TaskEntry;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TaskInfoService {

    @POST("integral/integralList.json")
    Observable<TaskEntry> getTaskInfoService(@Query("member_id") int member_id);

}

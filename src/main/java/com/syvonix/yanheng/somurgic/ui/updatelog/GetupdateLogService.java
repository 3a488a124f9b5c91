/*
 * Retrofit declaration of a single POST call that emits the product update-log response.
 */
package com.syvonix.yanheng.somurgic.ui.updatelog;

import io.reactivex.Observable;

import retrofit2.http.POST;

public interface GetupdateLogService {
    @POST("sFBack/selectIteamsLog.json")
    Observable<UpdateEntryLogEntry> showUpdatelogList();
}

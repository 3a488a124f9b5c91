/*
 * Declares a Retrofit call that POSTs to sFBack/selectHb.json, sending channel as a query
 * parameter, and emits the parsed NewRegisterEntry.
 */
package com.syvonix.yanheng.somurgic.login.service;

import com.syvonix.yanheng.somurgic.login.entry.NewRegisterEntry;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface NewRegisterService {

    @POST("sFBack/selectHb.json")
    Observable<NewRegisterEntry> getRegisterDiaglogService(@Query("channel") String channel);
}

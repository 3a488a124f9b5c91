/*
 * A Retrofit GET endpoint that returns one page of navigation questions for an id. The caller
 * controls paging through the page and pagesize query parameters.
 */
package com.syvonix.yanheng.somurgic.syvonix.service;

import com.syvonix.yanheng.somurgic.syvonix.module.find.entry.NavigationEntry;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface NavigationService {

    @GET("soap/community/navigations/questions") Observable<NavigationEntry> getNavigationlist(
            @Query("id") final int id, @Query("page") final int page,
            @Query("pagesize") final int pagesize);
}

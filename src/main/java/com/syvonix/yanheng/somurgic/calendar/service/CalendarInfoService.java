/*
 * Retrofit call that posts a member id and a month string, the latter under the key yaerYue, and
 * emits the CalendarEntry reply.
 */
package com.syvonix.yanheng.somurgic.calendar.service;

import com.syvonix.yanheng.somurgic.calendar.entrty.CalendarEntry;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
* description：获取运营签到信息
*/
public interface CalendarInfoService {
    @POST("integral/calendarList.json")
    Observable<CalendarEntry> getCalenDarInfoList(@Query("member_id") int member_id,@Query("yaerYue")String yaerYue);
}

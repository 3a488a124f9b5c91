package com.syvonix.yanheng.somurgic.calendar.service;

import com.syvonix.yanheng.somurgic.calendar.entrty.ToDoTaskEntry;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
* description：每日签到请求
*/
public interface TodoTaskInfoService {
    /**
     * The daily check-in sends task code 1005.
     */
    @POST("integral/addIntegral.json")
    Observable<ToDoTaskEntry> getTaskInfoService(@Query("member_id") int member_id, @Query("task_code")int task_code);
}

/*
 * Retrofit call that posts a member id to app/userService.json and emits the reply parsed as
 * UserService.
 */
package com.syvonix.yanheng.somurgic.api.service.syvonix;

import com.syvonix.yanheng.somurgic.api.bean.syvonix.UserService;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserServiceService {

    @POST("app/userService.json")
    Observable<UserService> getUserService(@Query("member_id") int member_id);

}

/*
 * Retrofit call that fetches a menu by string id from app/getAppMenuById.json and emits it as
 * MineMenu.
 */
package com.syvonix.yanheng.somurgic.api.service.syvonix.packet;

import com.syvonix.yanheng.somurgic.api.bean.syvonix.MineMenu;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MineActivityService {
    @POST("app/getAppMenuById.json")
    Observable<MineMenu> getMenu(@Query("id") String id);
}

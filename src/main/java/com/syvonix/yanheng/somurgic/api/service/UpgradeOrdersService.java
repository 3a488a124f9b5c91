/*
 * Posts member_id, upgrade_id, product_id and is_pro, all ints and so always sent, to
 * shopp/upgradeOrder.json, emitting an UpgradeOrder.
 */
package com.syvonix.yanheng.somurgic.api.service;

import com.syvonix.yanheng.somurgic.api.bean.UpgradeOrder;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UpgradeOrdersService {
    @POST("shopp/upgradeOrder.json")
    Observable<UpgradeOrder> getUpgradeOrder(@Query("member_id") int member_id, @Query("upgrade_id") int upgrade_id, @Query("product_id") int product_id, @Query("is_pro") int is_pro);
}

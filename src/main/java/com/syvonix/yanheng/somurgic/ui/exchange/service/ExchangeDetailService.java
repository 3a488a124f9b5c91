package com.syvonix.yanheng.somurgic.ui.exchange.service;

import com.syvonix.yanheng.somurgic.ui.exchange.entry.ExChangeDeailEntry;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * @des  ${兑换详情接口}
 */

public interface ExchangeDetailService {
    /*兑换商城 （detail ）兑换详情 （order ）提交兑换订单*/
    @POST("exchange/{detail}")
    Observable<ExChangeDeailEntry> getExchangeDetail(
            @Path("detail") String product_code,
            @Query("member_id") int member_id,
            @Query("product_point_id") int product_point_id,
            @Query("show_type") int show_type);
}

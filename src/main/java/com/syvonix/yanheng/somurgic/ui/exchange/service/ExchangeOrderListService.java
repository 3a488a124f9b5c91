package com.syvonix.yanheng.somurgic.ui.exchange.service;

import com.syvonix.yanheng.somurgic.api.bean.base.BaseBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * @des  ${确认订单}
 */

public interface ExchangeOrderListService {
    /* 提交订单  兑换商城 （detail ）兑换详情 （order ）提交兑换订单*/
    @POST("exchange/{order}")
    Observable<BaseBean> orderListCarService(
            @Path("order") String product_code,
            @Query("address_id") int address_id,
            @Query("buy_num") int buy_num,
            @Query("childzi") int childzi,
            @Query("member_id") int member_id,
            @Query("product_point_id") int product_point_id,
            @Query("sample_snList") String sample_snList,
            @Query("show_type") int show_type,
            @Query("sku_id") int sku_id);
}

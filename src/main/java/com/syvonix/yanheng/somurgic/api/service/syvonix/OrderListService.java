/*
 * Order calls: a member's order list, plus two methods that post order_code and pay_type to
 * app/payTypeOrder.json.
 */
package com.syvonix.yanheng.somurgic.api.service.syvonix;

import com.syvonix.yanheng.somurgic.api.bean.WeixinPayEntry;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.EncryptOrderList;
import com.syvonix.yanheng.somurgic.ui.pay.entry.PayQijianEetry;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OrderListService {
    @POST("app/getOrderListCar.json")
    Observable<EncryptOrderList> getOrderList(@Query("member_id") int member_id);

    @POST("app/payTypeOrder.json")
    Observable<WeixinPayEntry> getorderCodePrams(@Query("order_code") String order_code, @Query("pay_type") int pay_type);

    /**
     * The request is identical to getorderCodePrams; only the type the response is parsed into
     * differs.
     */
    @POST("app/payTypeOrder.json")
    Observable<PayQijianEetry> getQijianServicePrams(@Query("order_code") String order_code, @Query("pay_type") int pay_type);
}

/*
 * Declares three Retrofit order-creation calls. Each sends a POST with every argument as a URL
 * query parameter and returns an RxJava Observable that emits the server's WeixinPayEntry response
 * once subscribed. The interface holds no state, and callers choose which endpoint fits the
 * purchase.
 */
package com.syvonix.yanheng.somurgic.ui.orderdetail.service;

import com.syvonix.yanheng.somurgic.api.bean.WeixinPayEntry;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OrderListCarListService {
    /**
     * The carList, sku_ids and childzis arguments are sent as plain strings, so the caller must
     * format the lists before calling.
     */
    @POST("periphery/createGoods.json")
    Observable<WeixinPayEntry> orderListCarService(@Query("address_id") int address_id,@Query("carList") String cardList,
                                                   @Query("childzi") int childzi,@Query("member_id") int member_id,@Query("order_source") int order_source,
                                                   @Query("yh_id") int yh_id,@Query("sku_ids") String sku_ids,@Query("childzis") String childzis,@Query("payType") int payType);

    /**
     * Unlike the other two calls, this one sends no address_id or payType, and it passes the SKU
     * as a single string.
     */
    @POST("bandSample/createOrderNew1.json")
    Observable<WeixinPayEntry> orderListCarService2(@Query("member_id") int member_id,@Query("order_source") int order_source,
                                                    @Query("yh_id") int yh_id,@Query("sku_id") String sku_id
            ,@Query("buy_num") int number,@Query("product_id") int product_id);


    /**
     * This call sends the same product, quantity and discount fields as the one above, but takes
     * an address and a payment type in place of a SKU.
     */
    @POST("bandSample/createOrderNew.json")
    Observable<WeixinPayEntry> orderHpvService(@Query("address_id") int address_id, @Query("buy_num") int buy_num,
                                               @Query("member_id") int member_id, @Query("payType") int payType,
                                               @Query("product_id") int product_id,
                                               @Query("yh_id") int yh_id);

}

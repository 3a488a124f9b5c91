/*
 * Four overloads of generateOrder all POST to app/createOrder.json; Java picks one by its argument
 * list and the server tells them apart only by which query keys arrive. int parameters are always
 * sent, even as 0, while Retrofit leaves out any String that is null.
 */
package com.syvonix.yanheng.somurgic.api.service.syvonix;

import com.syvonix.yanheng.somurgic.api.bean.syvonix.GenerateOrder;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Example: the first overload called with sample_snList null sends only member_id, product_id and
 * buy_num. The two address overloads differ only by the trailing childzi, and two overloads with
 * the same parameter types would not compile.
 */
public interface GenerateOrderService {
    /**
     * 只传sample_snList的订单
     */
    @POST("app/createOrder.json")
    Observable<GenerateOrder> generateOrder(@Query("member_id") int member_id, @Query("product_id") int product_id, @Query("sample_snList") String sample_snList, @Query("buy_num") int buy_num);

    /**
     * 带收货地址和发票信息的订单
     */
    @POST("app/createOrder.json")
    Observable<GenerateOrder> generateOrder(@Query("member_id") int member_id, @Query("id") int id, @Query("name") String name, @Query("address") String address, @Query("mobile") String mobile, @Query("province") int province, @Query("city") int city, @Query("city_name") String city_name, @Query("province_name") String province_name, @Query("product_id") int product_id, @Query("buy_num") int buy_num, @Query("company_name") String company_name, @Query("corporation_tax") String corporation_tax, @Query("yh_id") int yh_id);

    /**
     * 带升级标记和优惠券的订单
     */
    @POST("app/createOrder.json")
    Observable<GenerateOrder> generateOrder(@Query("member_id") int member_id, @Query("product_id") int product_id, @Query("up") String up, @Query("buy_num") int buy_num, @Query("yh_id") int yh_id, @Query("sample_snList") String sample_snList, @Query("all")String all);

    /**
     * 带收货地址、发票信息和childzi的订单
     */
    @POST("app/createOrder.json")
    Observable<GenerateOrder> generateOrder(@Query("member_id") int member_id, @Query("id") int id, @Query("name") String name, @Query("address") String address, @Query("mobile") String mobile, @Query("province") int province, @Query("city") int city, @Query("city_name") String city_name, @Query("province_name") String province_name, @Query("product_id") int product_id, @Query("buy_num") int buy_num, @Query("company_name") String company_name, @Query("corporation_tax") String corporation_tax, @Query("yh_id") int yh_id,@Query("childzi") int childzi);
}

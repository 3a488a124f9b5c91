package com.syvonix.yanheng.somurgic.ui.pay.service;

import com.syvonix.yanheng.somurgic.ui.pay.entry.PayQijianEetry;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit endpoint that sends an order's delivery address, all as query parameters. The Java
 * names cityName and order_code go out as city_name and orderCode. id is a boxed Integer, so
 * Retrofit leaves it out of the query when null.
 */
public interface PayAddressService {
    /**
     * 订单收货地址选择
     * @param member_id
     * @param name
     * @param mobile
     * @param province
     * @param province_name
     * @param city
     * @param id
     * @param cityName
     * @param address
     * @param childzi
     * @param order_code
     * @return
     */
    @POST("app/addOrderMemberAdress.json")
    Observable<PayQijianEetry> submitAddressServiec(
            @Query("member_id") int member_id,
            @Query("name") String name,
            @Query("mobile") String mobile,
            @Query("province") int province,
            @Query("province_name") String province_name,
            @Query("city") int city,
            @Query("id") Integer id,
            @Query("city_name") String cityName,
            @Query("address") String address,
            @Query("childzi") int childzi,
            @Query("orderCode") String order_code);
}

/*
 * Retrofit declarations for the one endpoint that both saves and updates member addresses. Both
 * methods post to the same path with the fields as query parameters, and province and city are
 * sent as integer ids. Editing sends the address's own id and yields a BaseBean. Adding sends
 * member_id in place of the id and yields a BaseBeanAddress, so the server tells the two cases
 * apart by which identifier is present.
 */
package com.syvonix.yanheng.somurgic.ui.address.server;

import com.syvonix.yanheng.somurgic.api.bean.BaseBean;
import com.syvonix.yanheng.somurgic.ui.address.bean.BaseBeanAddress;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UpdateAddressService {

    /**
     * 修改地址
     */
    @POST("periphery/saveAndUpdateMemberAddress.json")
    Observable<BaseBean> getAddressList(@Query("address") String address,
                                        @Query("city") int city,
                                        @Query("id") int id,
                                        @Query("mobile") String mobile,
                                        @Query("name") String name,
                                        @Query("province") int province

    );

    /**
     * 新增地址
     */
    @POST("periphery/saveAndUpdateMemberAddress.json")
    Observable<BaseBeanAddress> getNewAddress(
            @Query("address") String address,
            @Query("city") int city,
            @Query("member_id") int member_id,
            @Query("mobile") String mobile,
            @Query("name") String name,
            @Query("province") int province

    );
}

/*
 * Retrofit declaration that posts a member id as a query parameter to the address-list endpoint
 * and emits the parsed AddressEntrty.
 */
package com.syvonix.yanheng.somurgic.ui.address.server;

import com.syvonix.yanheng.somurgic.ui.address.bean.AddressEntrty;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AddressListService {

    @POST("periphery/addressList.json")
    Observable<AddressEntrty> getAddressList(@Query("member_id") int member_id);
}

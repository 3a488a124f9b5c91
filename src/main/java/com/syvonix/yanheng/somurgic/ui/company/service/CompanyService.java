/*
 * Retrofit interface: getCompanyShop POSTs to companyProduct/payTypeList.json, sends pay_type as a
 * query parameter, and emits the BaseBean-wrapped CompanyShopBean.
 */
package com.syvonix.yanheng.somurgic.ui.company.service;

import com.syvonix.yanheng.somurgic.api.bean.base.BaseBean;
import com.syvonix.yanheng.somurgic.ui.company.entry.CompanyShopBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CompanyService {

    @POST("companyProduct/payTypeList.json")
    Observable<BaseBean<CompanyShopBean>> getCompanyShop(
            @Query("pay_type") String pay_type
        );

}

package com.syvonix.yanheng.somurgic.ui.exchange.service;

import com.syvonix.yanheng.somurgic.api.bean.base.BaseBean;
import com.syvonix.yanheng.somurgic.ui.exchange.entry.ExchangeAllBean;
import com.syvonix.yanheng.somurgic.ui.exchange.entry.ExchangeHistoryBean;
import com.syvonix.yanheng.somurgic.ui.exchange.entry.ExchangeHistoryDetail;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * @des  ${积分兑换接口}
 */

public interface ExchangeService {
    /*兑换商城首页*/
    @POST("exchange/exchangeList.json")
    Observable<BaseBean<ExchangeAllBean>> getExchangeList(
            @Query("member_id") int member_id);

    /*兑换历史*/
    @POST("exchange/historyList.json")
    Observable<BaseBean<List<ExchangeHistoryBean>>> getExchangeHistory(
            @Query("member_id") int member_id);

    /*兑换历史详情*/
    @POST("exchange/historyDetail.json")
    Observable<BaseBean<ExchangeHistoryDetail>> getExchangeHistoryDetail(
            @Query("exchange_id") int exchange_id);


}

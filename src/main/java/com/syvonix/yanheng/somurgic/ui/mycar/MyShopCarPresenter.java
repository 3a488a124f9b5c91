/*
 * Fetches the cart for CommonIntgerParameter.USER_MEMBER_ID through APIManager and reports the
 * result to a MyShopCarContract.View. It also wires pull-to-refresh on a SwipeRefreshLayout
 * supplied through setRefreshLayout. A refresh first calls the view's refreshList to clear the
 * rows, then starts a new fetch. setRefreshLayout must be called before initSwipeRefreshLayout,
 * which uses the layout directly.
 */
package com.syvonix.yanheng.somurgic.ui.mycar;

import android.support.v4.widget.SwipeRefreshLayout;

import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.ui.mycar.entry.ShopCarEntry;
import com.yuyh.library.imgsel.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class MyShopCarPresenter {

    private MyShopCarContract.View mContract;

    SwipeRefreshLayout mSwipeRefreshLayout;

    public MyShopCarPresenter(MyShopCarContract.View contract) {
        mContract = contract;
    }

    public  void setRefreshLayout(SwipeRefreshLayout view){
        mSwipeRefreshLayout = view;
    }


    public void initSwipeRefreshLayout() {
        // The indicator stops 280 px from the top without scaling. The listener is replaced each
        // time this runs, so repeated calls leave a single handler.
        mSwipeRefreshLayout.setProgressViewEndTarget(false, 280);
        mSwipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
            /*
                                * 监听下拉刷新事件
                                */
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mContract.refreshList();
                getMyCarList();

            }
        });
    }


    /**
     * 购物车列表
     */
    public void getMyCarList() {


        // Each call starts a new request, and its result goes straight to the view callbacks.
        APIManager.getApiManagerInstance().getShopCarListService(new Observer<ShopCarEntry>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull ShopCarEntry entry) {

                // Only a status of 200 shows the list. Other statuses and errors are reported
                // through showCarDataListFail.
                if (entry.getStatus() == 200) {
                    LogUtils.e("encryptOrderList>>");
                    mContract.showCarDataList(entry);
                } else {
                    mContract.showCarDataListFail();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                mContract.showCarDataListFail();
            }

            @Override
            public void onComplete() {

            }
        }, CommonIntgerParameter.USER_MEMBER_ID);
    }

}

/*
 * Fetches an order detail for the given order id. When the status is 200, it opens
 * MyOrderDeailActivity with the entry and a "from" extra of "hpv". Other statuses and errors end
 * without any visible action.
 */
package com.syvonix.yanheng.somurgic.ui.hpv;

import android.content.Context;
import android.content.Intent;

import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.ui.mycar.entry.OrderDetailEntry;
import com.syvonix.yanheng.somurgic.ui.orderdetail.MyOrderDeailActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class HpvUtils {
    public static void intentOrderDetail(Context mContxt, String company_order_id) {

        APIManager.getApiManagerInstance().buyHpvDetailService(new Observer<OrderDetailEntry>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(OrderDetailEntry entry) {
                if (entry.getStatus() == 200) {
                    Intent intent = new Intent(mContxt, MyOrderDeailActivity.class);
                    // The whole entry travels as an intent extra, so OrderDetailEntry must satisfy
                    // one of putExtra's Serializable or Parcelable overloads.
                    intent.putExtra("detailEntry",entry);
                    intent.putExtra("from","hpv");
                    mContxt.startActivity(intent);
                }else {
                    entry.getStatus();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        },CommonIntgerParameter.USER_MEMBER_ID,Integer.valueOf(company_order_id));
    }
}

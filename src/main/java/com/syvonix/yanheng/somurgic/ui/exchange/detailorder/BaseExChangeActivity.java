/*
 * Base for the exchange detail screens. On create it requests the user's points balance and reads
 * the product id, show type and source from the launching intent. From the source it picks the
 * file names used for detail and order requests: the receive names when opened with
 * FROM_KNOWLEDGE, the change names otherwise. The balance is fetched again on every resume, and a
 * reply with status 200 is passed to the subclass through updateIntegral. A subclass that stores
 * its detail request in mDetailDisposable has it disposed in onDestroy.
 */
package com.syvonix.yanheng.somurgic.ui.exchange.detailorder;

import android.os.Bundle;

import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.syvonix.entry.InteGralEntry;
import com.syvonix.yanheng.somurgic.ui.CommenTitleActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseExChangeActivity extends CommenTitleActivity {

    public int show_type;
    public int product_point_id;
    public static final int FROM_INTEGRAL = 1000;
    public static final int FROM_KNOWLEDGE = 1001;
    public int from;
    public String mOrder;
    public String mDetail;
    /**
     * The detail request of the subclass, disposed at onDestroy so its answer never reaches a
     * destroyed screen.
     */
    Disposable mDetailDisposable;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Since onResume also calls getIntegral, a fresh start requests the balance twice.
        getIntegral();
        getIntentData();
    }

    private void getIntentData() {
        // Missing extras default to 0, so a launch without a from extra uses the change file
        // names.
        product_point_id = getIntent().getIntExtra("product_point_id", 0);
        show_type = getIntent().getIntExtra("show_type", 0);
        from = getIntent().getIntExtra("from", 0);
        if (from == FROM_KNOWLEDGE) {
            mDetail = "receiveDetail.json";
            mOrder = "receiveOrder.json";
        } else {
            mDetail = "changeDetail.json";
            mOrder = "changeOrder.json";
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getIntegral();
    }

    @Override
    protected void onDestroy() {
        if (mDetailDisposable != null) {
            mDetailDisposable.dispose();
        }
        super.onDestroy();
    }


    abstract void updateIntegral(int integral);

    /**
     * Sends the member id held in CommonIntgerParameter; the Disposable given to onSubscribe is
     * not stored, so onDestroy does not cancel this request.
     */
    public void getIntegral() {
        APIManager.getApiManagerInstance().getIntegralService(new Observer<InteGralEntry>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(InteGralEntry integral) {
                // Replies with any other status, and any errors, are dropped without calling
                // updateIntegral.
                if (integral.getStatus() == 200) {
                    updateIntegral(integral.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        }, CommonIntgerParameter.USER_MEMBER_ID);
    }

}

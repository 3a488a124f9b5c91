/*
 * Shows the user's order list and reacts to payment events raised while it is open. When the
 * device is online, onCreate binds the list layout, wires the RecyclerView adapter to orderLists
 * and loads data through initData; pull-to-refresh reruns initData. Offline, it shows an error
 * layout whose retry restarts the activity. initData decrypts the response's data string with DES
 * and parses the JSON into OrderList items. EventBus handlers share state: PayMoneyEvent stores
 * price, address and order fields, which the later success events read to pick the next screen,
 * while UpdateOrderEvent marks matching orders in the list.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.NetErrorPromptActivity;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.EncryptOrderList;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.OrderList;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.adapter.MyOrderAdapter;
import com.syvonix.yanheng.somurgic.ui.address.PaysuccAddressActivity;
import com.syvonix.yanheng.somurgic.ui.exchange.evnet.UpdateOrderEvent;
import com.syvonix.yanheng.somurgic.ui.pay.PayMoneyEvent;
import com.syvonix.yanheng.somurgic.ui.pay.PayOrderSuccessEvent;
import com.syvonix.yanheng.somurgic.ui.pay.PaySuccess;
import com.syvonix.yanheng.somurgic.ui.pay.PayUpSuccessEvent;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.StatusBarUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.content.NetworkState;
import com.syvonix.yanheng.somurgic.utils.encrypt.DesUtil;
import com.syvonix.yanheng.somurgic.utils.log.LogUtil;
import com.syvonix.yanheng.somurgic.utils.manager.ActivityManager;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;
import com.yuyh.library.imgsel.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的订单
 */

public class OrderActivity extends BaseActivity {
    private static final String TAG = "OrderActivity";
    @BindView(R.id.activity_order_SwipeRefreshLayout)
    SwipeRefreshLayout activityOrderSwipeRefreshLayout;
    @BindView(R.id.tv_comment_title)
    TextView tv_comment_title;
    @BindView(R.id.order_rv)
    RecyclerView order_rv;
    /**
     * The same list instance is handed to the adapter, so initData and orderPaySuccess change it
     * in place and then notify the adapter.
     */
    private List<OrderList> orderLists = new ArrayList<>();
    private MyOrderAdapter myOrderAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Inflated with no parent and given to the adapter only after a successful load.
     */
    private View emptyView;
    /**
     * price, hasAddress, order_code and need_address are written only by the PayMoneyEvent
     * handler. Until one arrives they keep their defaults (0, false, null, null) for the success
     * handlers.
     */
    private int price;
    private boolean hasAddress;
    private String order_code;
    private String need_address;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the connected branch calls ButterKnife.bind, so the bound view fields stay null on
        // the error layout.
        if (NetworkState.isNetworkConnected(this)) {
            setContentView(R.layout.activity_order);
            emptyView = LayoutInflater.from(this).inflate(R.layout.include_no_data_layout, null);
            StatusBarUtils.setFullAndTranslucent(this);
            ButterKnife.bind(this);
            // Posts code 2000 with an empty payload as soon as the list screen opens.
            EventBus.getDefault().post(new EventBusTypeObject<>(2000, ""));
            ActivityManager.addActivity(this);
            setRvAdapter();
            initData();
            activityOrderSwipeRefreshLayout.setEnabled(true);
            initSwipeRefreshLayout();
        } else {
            setViewNoNet();
        }

        // Registration sits outside the branch so payment events arrive even on the error layout.
        // The isRegistered guard keeps it to one registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mContext = this;

        // 诸葛统计订单页
        ZhugeUtils.count("【页面】我的-我的订单页");

        // 无网络时未绑定视图
        if (tv_comment_title != null) {
            tv_comment_title.setText("我的订单");
        }

        //设置状态栏文字为深色
        StatusBarUtils.setDarkStatusIcon(true, this);
    }

    private void setRvAdapter() {
        mLinearLayoutManager = new LinearLayoutManager(this);
        order_rv.setLayoutManager(mLinearLayoutManager);
        myOrderAdapter = new MyOrderAdapter(R.layout.item_order_data, orderLists);
        order_rv.setAdapter(myOrderAdapter);
        order_rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int firstVisibleItemPosition = 0;
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    // Despite its name, this holds the pixel top offset of the first attached
                    // child. A top of -40 after scrolling disables pull-to-refresh and a top of 0
                    // enables it; with no children it stays 0, so refresh stays enabled.
                    firstVisibleItemPosition = recyclerView.getChildAt(0).getTop();
                }
                activityOrderSwipeRefreshLayout.setEnabled(firstVisibleItemPosition >= 0);
            }
        });
    }

    private void initData() {
        APIManager.getApiManagerInstance().getOrderList(new Observer<EncryptOrderList>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull EncryptOrderList encryptOrderList) {
                // The spinner is stopped first, so it ends whatever the status or the parse
                // result.
                activityOrderSwipeRefreshLayout.setRefreshing(false);
                // A non-200 status keeps whatever list is already shown.
                if (encryptOrderList.getStatus() != 200) return;
                String data = encryptOrderList.getData();
                try {
                    // The data field holds DES ciphertext that decrypts to a JSON array of orders.
                    String encrypt = DesUtil.decrypt(data, "DES_KEY_PLACEHOLDER");
                    List<OrderList> orderLists1 = JSON.parseArray(encrypt, OrderList.class);
                    // Clearing before adding makes a refresh replace the list rather than append
                    // to it.
                    orderLists.clear();
                    orderLists.addAll(orderLists1);
                    // The empty placeholder is attached only after a parsed result, so it does not
                    // show while the first load is pending.
                    myOrderAdapter.setEmptyView(emptyView);
                    myOrderAdapter.notifyDataSetChanged();
                    LogUtil.e(TAG, "onCreate: 解密后：" + encrypt);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.d(TAG, "onError: ----->" + e.toString());
                // A failed request stops the spinner and keeps the current list.
                activityOrderSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onComplete() {

            }
        }, CommonIntgerParameter.USER_MEMBER_ID);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 清除升级礼包标记
        CommonIntgerParameter.INTEGRAL_SHENGJI = 0;
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, which happens in both branches.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void updateOrderUI(UpdateOrderEvent addressEvent) {
        // 更改升级时订单列表中的订单状态
        String integration = addressEvent.getIntegration();
        // The event's integration value is used as the order code to look up in the list.
        orderPaySuccess(integration);

    }

    private void setViewNoNet() {
        setContentView(R.layout.network_err_layout);
        AppCompatTextView fragment_newWork_Title = (AppCompatTextView) this.findViewById(R.id.fragment_newWork_Title);
        AppCompatTextView fragment_base_NetWorkError = (AppCompatTextView) this.findViewById(R.id.fragment_base_NetWorkError);
        AppCompatButton fragment_base_Refresh = (AppCompatButton) this.findViewById(R.id.fragment_base_Refresh);
        fragment_newWork_Title.setText("我的订单");
        // fromHtml renders the font tag so part of the message is blue; a tap anywhere on the
        // message opens NetErrorPromptActivity.
        fragment_base_NetWorkError.setText(Html.fromHtml("网络丢失！可能是您的<font color='#0E86FF'>网络设置</font>未开启"));
        fragment_base_NetWorkError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!FastClickUtils.isNotFastClick()) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(OrderActivity.this, NetErrorPromptActivity.class);
                startActivity(intent);
            }
        });
        fragment_base_Refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!FastClickUtils.isNotFastClick()) {
                    return;
                }
                // Retry only acts when a connection exists: it starts a fresh OrderActivity and
                // finishes this one. Otherwise the tap does nothing.
                boolean networkConnected = NetworkState.isNetworkConnected(OrderActivity.this);
                if (networkConnected) {
                    Intent intent = new Intent(OrderActivity.this, OrderActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void intentToPaySuccAddress(PayMoneyEvent payMoneyEvent) {
        // Only stores the payment context; navigation waits for a later success event.
        this.price = payMoneyEvent.addMoney;
        this.hasAddress = payMoneyEvent.mHasAddress;
        this.need_address = payMoneyEvent.need_address;
        this.order_code = payMoneyEvent.mOrder_code;
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void intentToPaySuccAddress(PayOrderSuccessEvent payMoneyEvent) {
        LogUtil.e("pay viston>" + "PayOrderSuccessEvent>>");
        Intent intent;
        // With an address, opens PaySuccess with price and order code; without one, opens the
        // address page with "code_order" and a source label. This activity stays open on both
        // paths.
        if (hasAddress) {
            intent = new Intent(mContext, PaySuccess.class);
            intent.putExtra("price", price);
            intent.putExtra("order_code", order_code);
        } else {
            intent = new Intent(mContext, PaysuccAddressActivity.class);
            intent.putExtra("code_order", order_code);
            intent.putExtra("from_type_activity", "单个订单列表去付款");
        }
        startActivity(intent);
    }

    //  修改升级礼包付款后的事件
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void intentToPaySuccAddress(PayUpSuccessEvent payMoneyEvent) {
        LogUtil.e("pay viston>" + "PayOrderinfoSuccessEvent" + ">need_address>" + need_address);
        Intent intent;
        // "1".equals is null-safe, so a missing need_address (no PayMoneyEvent yet) leads to
        // PaySuccessfulActivity with the marker extra. Unlike the PayOrderSuccessEvent handler,
        // this one finishes the list.
        if ("1".equals(need_address)) {
            intent = new Intent(this, PaysuccAddressActivity.class);
            intent.putExtra("code_order", order_code);
        } else {
            intent = new Intent(this, PaySuccessfulActivity.class);
            intent.putExtra("shengjibao", "shengjibao");
        }
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.im_comment_back)
    public void onViewClicked() {
        LogUtils.e("activity_order_back>>");
        // The toolbar back posts 2203 before finishing, as the hardware back key does, so
        // subscribers see the same code for both exits.
        EventBus.getDefault().post(new EventBusTypeObject<>(2203, ""));
        finish();
    }

    @Override
    public boolean onKeyDown(final int keyCode, KeyEvent event) {
        // Only the key-down action of the back key posts and finishes; the event is still passed
        // to super afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            EventBus.getDefault().post(new EventBusTypeObject<>(2203, ""));
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initSwipeRefreshLayout() {
        // The spinner comes to rest 280 px from the top, with no scale animation.
        activityOrderSwipeRefreshLayout.setProgressViewEndTarget(false, 280);
        activityOrderSwipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        activityOrderSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        activityOrderSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.refresh));
        activityOrderSwipeRefreshLayout.setProgressBackgroundColorSchemeColor(0xffffffff);
        // A pull of 30 px starts a refresh, which reruns initData.
        activityOrderSwipeRefreshLayout.setDistanceToTriggerSync(30);
    }

    /**
     * 等级礼包付款成功后返回的订单号
     * @param order_code
     */
    private void orderPaySuccess(String order_code) {
        // Every entry with a matching code is set to show_state 1 and redrawn one by one. The
        // parameter shadows the order_code field, so the event's code is used, not the stored one.
        for (int i = 0; i < orderLists.size(); i++) {
            OrderList orderList = orderLists.get(i);
            if (order_code.equals(orderList.getOrder_code())) {
                orderList.setShow_state(1);
                myOrderAdapter.notifyItemChanged(i);
            }
        }
    }
}

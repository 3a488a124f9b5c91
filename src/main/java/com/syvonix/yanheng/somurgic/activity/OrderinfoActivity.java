/*
 * Shows one order's details: product rows, order number, creation time, price, a state label, and
 * pay or fill-address buttons when they apply. The order comes whole from the "list_rderList_all"
 * extra. When that extra is absent, the member's full order list is fetched, decrypted and
 * searched for the entry whose code matches the "order_code" extra. Both paths end in showOrder.
 * showOrder appends views to the order_list container and takes the label and button visibility
 * from order_state, show_state and need_fill_address. The pay button passes the order to
 * PayActivity and the address button to PaysuccAddressActivity.
 */
package com.syvonix.yanheng.somurgic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.EncryptOrderList;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.OrderList;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.ui.address.PaysuccAddressActivity;
import com.syvonix.yanheng.somurgic.ui.view.ItemOrderView;
import com.syvonix.yanheng.somurgic.utils.StatusBarUtils;
import com.syvonix.yanheng.somurgic.utils.encrypt.DesUtil;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;
import com.syvonix.yanheng.somurgic.wxapi.PayActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 订单详情 of one order (extra order_code, and the order itself as list_rderList_all when the order
 * list opens it): its lines, number, time, price and state, with 去付款 while unpaid and 填写收货地址
 * while a paid order waits for its address.
 */
public class OrderinfoActivity extends BaseActivity {

    private LinearLayout orderList;
    private TextView orderState;
    private TextView payButton;
    private TextView addressButton;
    /**
     * Code from the order_code extra. It is read only by loadOrder, to find the matching order in
     * the fetched list.
     */
    private String orderCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderinfo);
        StatusBarUtils.setFullAndTranslucent(this);
        ((TextView) findViewById(R.id.tv_comment_title)).setText("订单详情");
        findViewById(R.id.im_comment_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        orderList = findViewById(R.id.order_list);
        orderState = findViewById(R.id.tv_order_state);
        payButton = findViewById(R.id.tv_confirm);
        addressButton = findViewById(R.id.item_order_goPay_address);
        orderCode = getIntent().getStringExtra("order_code");
        OrderList order = (OrderList) getIntent().getSerializableExtra("list_rderList_all");
        // An order passed in the intent is shown directly and no request is made.
        if (order != null) {
            showOrder(order);
        } else {
            loadOrder();
        }
    }

    private void loadOrder() {
        APIManager.getApiManagerInstance().getOrderList(new Observer<EncryptOrderList>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(EncryptOrderList encryptOrderList) {
                // A non-200 response returns without showing anything, and onError is empty too.
                // Either way the page keeps only its layout, with no order rows.
                if (encryptOrderList.getStatus() != 200) {
                    return;
                }
                try {
                    // The data field is DES-encrypted JSON. It is decrypted with a fixed key and
                    // parsed by fastjson into OrderList objects, and any failure shows a
                    // load-failed toast.
                    List<OrderList> orders = JSON.parseArray(DesUtil.decrypt(encryptOrderList.getData(), "DES_KEY_PLACEHOLDER"), OrderList.class);
                    for (OrderList order : orders) {
                        // showOrder runs for each fetched order whose code equals orderCode.
                        if (orderCode.equals(order.getOrder_code())) {
                            showOrder(order);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(OrderinfoActivity.this, "订单加载失败", Toast.LENGTH_SHORT).show();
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

    private void showOrder(final OrderList order) {
        // Views are added after whatever orderList already holds: one ItemOrderView per product,
        // then the info block.
        for (OrderList.ProductListBean product : order.getProductList()) {
            ItemOrderView itemOrderView = new ItemOrderView(this);
            itemOrderView.itemProductShow(product);
            orderList.addView(itemOrderView);
        }
        // The info block shows the order code and the create time with each ".0" removed, so
        // "10:20:30.0" becomes "10:20:30". pay_price is shown as both the goods total and the
        // amount paid.
        View info = View.inflate(this, R.layout.include_order_info, null);
        ((TextView) info.findViewById(R.id.tv_order_number)).setText("订单编号：" + order.getOrder_code());
        ((TextView) info.findViewById(R.id.tv_order_time)).setText("下单时间：" + order.getOrder_create_time().replace(".0", ""));
        ((TextView) info.findViewById(R.id.tv_total_price)).setText("商品总价： ￥" + order.getPay_price());
        ((TextView) info.findViewById(R.id.buy_tv_total_price)).setText("实付款： ￥" + order.getPay_price());
        orderList.addView(info);
        // Unpaid means order_state 0 and show_state 0. Needing an address means order_state 0,
        // show_state not 0 and need_fill_address 1. For example, order_state 0, show_state 2 and
        // need_fill_address 1 give 待填写收货地址 and show only the address button.
        boolean unpaid = order.getOrder_state() == 0 && order.getShow_state() == 0;
        boolean needAddress = order.getOrder_state() == 0 && order.getShow_state() != 0 && order.getNeed_fill_address() == 1;
        // Any non-zero order_state reads 交易关闭 and hides both buttons, since unpaid and needAddress
        // each require order_state 0.
        if (order.getOrder_state() != 0) {
            orderState.setText("交易关闭");
        } else {
            orderState.setText(unpaid ? "待付款" : needAddress ? "待填写收货地址" : "交易成功");
        }
        payButton.setVisibility(unpaid ? View.VISIBLE : View.GONE);
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the shared CommonIntgerParameter.FROM_TYPE to 0 before opening PayActivity.
                // The order code, the price as a string, the product name and the icon go along as
                // extras.
                CommonIntgerParameter.FROM_TYPE = 0;
                Intent intent = new Intent(OrderinfoActivity.this, PayActivity.class);
                intent.putExtra("order_code", order.getOrder_code());
                intent.putExtra("totalPrice", String.valueOf(order.getPay_price()));
                intent.putExtra("product_name", order.getProduct_name());
                intent.putExtra("product_icon", order.getIcon());
                startActivity(intent);
            }
        });
        addressButton.setVisibility(needAddress ? View.VISIBLE : View.GONE);
        addressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderinfoActivity.this, PaysuccAddressActivity.class);
                // Sends the order code under "code_order" and the marker value
                // "code_order_info_address" under "code_order_success".
                intent.putExtra("code_order", order.getOrder_code());
                intent.putExtra("code_order_success", "code_order_info_address");
                startActivity(intent);
            }
        });
    }
}

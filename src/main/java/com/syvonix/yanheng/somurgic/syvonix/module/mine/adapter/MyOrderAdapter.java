/*
 * Shows each order as a card with its code, time, status, item count and total, plus a nested list
 * of its products, and sends taps on the card to the detail, cancel, pay or address-entry flows.
 * convert first stores the row's views in fields. setControl then attaches listeners that capture
 * that row's OrderList, setProductOrderStatus picks the status text and which buttons show, and
 * setOrderProducts attaches a product adapter. tobuyOrder sets static flags on
 * CommonIntgerParameter and picks one of three routes: a free-order call, the pay-type screen, or
 * a WeChat request built in the shared req field. A confirmed cancel calls the API and, on status
 * 200, marks the order closed locally and rebinds the row.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.OrderinfoActivity;
import com.syvonix.yanheng.somurgic.api.bean.WeixinPayEntry;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.CancelOrder;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.OrderList;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.PayOrder;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.common.CommonStringParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.ui.address.PaysuccAddressActivity;
import com.syvonix.yanheng.somurgic.ui.pay.PayMoneyEvent;
import com.syvonix.yanheng.somurgic.ui.pay.PaySuccess;
import com.syvonix.yanheng.somurgic.ui.pay.PayTypeActivity;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.UserUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.content.UmengEventUtils;
import com.syvonix.yanheng.somurgic.wxapi.PayActivity;
import com.syvonix.yanheng.somurgic.wxapi.util.MD5;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MyOrderAdapter extends BaseQuickAdapter<OrderList, BaseViewHolder> {
    /**
     * These view fields are reassigned on every convert call, so between binds they hold the views
     * of the row bound most recently.
     */
    private LinearLayout ll_item_layout_group;
    private TextView item_order_code;
    private TextView item_order_time;
    private TextView item_order_info;
    private TextView item_order_cancel;
    private TextView item_order_goPay;
    private TextView item_order_goPay_address;
    private TextView tv_count;
    private TextView item_order_totalMoney;

    private LinearLayout item_order_LinearLayout;
    private RecyclerView order_product_rv;
    private RelativeLayout rl_order_buy_status;
    /**
     * WeChat API handle taken from the App singleton once, when the adapter is constructed.
     */
    private IWXAPI iwxapi = App.getApp().getApi();
    /**
     * A single pay request is reused for every WeChat payment; payWeixin overwrites each of its
     * fields before sendPayReq sends it.
     */
    private PayReq req = new PayReq();

    public MyOrderAdapter(int layoutResId, @Nullable List<OrderList> data) {
        super(layoutResId, data);
    }

    /**
     * Views must be assigned first, because setControl, setProductOrderStatus and setOrderProducts
     * all read the fields rather than the holder.
     */
    @Override
    protected void convert(BaseViewHolder helper, OrderList item) {
        ll_item_layout_group = helper.getView(R.id.ll_item_layout_group);
        item_order_LinearLayout = helper.getView(R.id.item_order_LinearLayout);
        item_order_code = helper.getView(R.id.item_order_code);
        item_order_time = helper.getView(R.id.item_order_time);
        item_order_info = helper.getView(R.id.item_order_info);
        item_order_cancel = helper.getView(R.id.item_order_cancel);
        item_order_goPay = helper.getView(R.id.item_order_goPay);
        item_order_goPay_address = helper.getView(R.id.item_order_goPay_address);
        tv_count = helper.getView(R.id.tv_count);
        item_order_totalMoney = helper.getView(R.id.item_order_totalMoney);
        rl_order_buy_status = helper.getView(R.id.rl_order_buy_status);
        order_product_rv = helper.getView(R.id.order_product_rv);
        setControl(helper, item);

        setProductOrderStatus(item);
        setOrderProducts(item);
    }

    /**
     * A new layout manager and product adapter are created on every bind. Tapping any product row
     * opens the same order detail as tapping the card.
     */
    private void setOrderProducts(final OrderList orderList) {
        order_product_rv.setLayoutManager(new LinearLayoutManager(mContext.getApplicationContext()));
        MyOrderProductAdapter adapter = new MyOrderProductAdapter(R.layout.item_order_type,
                orderList.getProductList());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                intentOrderDetail(orderList);
            }
        });
        order_product_rv.setAdapter(adapter);
    }


    /**
     * Each listener captures this row's OrderList. Cancel reads helper.getLayoutPosition() at
     * click time, so the row refreshed after cancelling is the one at its current position, not
     * its position at bind time.
     */
    private void setControl(BaseViewHolder helper, final OrderList mOrderList) {
        item_order_LinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentOrderDetail(mOrderList);
            }
        });
        item_order_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancleOrder(mOrderList, helper.getLayoutPosition());
            }
        });
        item_order_goPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tobuyOrder(mOrderList);
            }
        });
        item_order_goPay_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentInputAddress(mOrderList);
            }
        });
    }

    /**
     * Opens the address screen for an order that is already paid, passing the order code and
     * price. The two fixed string extras mark the entry as coming from a single order in this
     * list.
     */
    public void intentInputAddress(OrderList mOrderList) {
        Intent intent = new Intent(mContext, PaysuccAddressActivity.class);
        intent.putExtra("code_order", mOrderList.getOrder_code());
        intent.putExtra("price", mOrderList.getPay_price());
        intent.putExtra("code_order_success", "code_order_info_address");
        intent.putExtra("from_type_activity", "单个订单列表去填写");
        mContext.startActivity(intent);
    }


    /**
     * Example: order_state 0, show_state 1 and need_fill_address 1 produce the awaiting-address
     * text, hide the cancel/pay bar and show only the address button. Any non-zero order_state
     * shows the closed text and hides both the bar and the address button.
     */
    public void setProductOrderStatus(OrderList orderList) {
        item_order_code.setText("订单编号：" + orderList.getOrder_code());
        // replace removes every ".0" in the timestamp string, not just a trailing fractional
        // second.
        item_order_time.setText("交易时间：" + orderList.getOrder_create_time().replace(".0", ""));
        if (orderList.getOrder_state() == 0) {// 交易正常
            if (orderList.getShow_state() == 0) {// 待付款
                item_order_info.setText("待付款");
                rl_order_buy_status.setVisibility(View.VISIBLE);
                item_order_goPay_address.setVisibility(View.GONE);
            } else {
                rl_order_buy_status.setVisibility(View.GONE);
                // Only the value 1 counts as needing an address; any other value shows the success
                // text.
                if (orderList.getNeed_fill_address() == 1) {
                    item_order_info.setText("待填写收货地址");
                    item_order_goPay_address.setVisibility(View.VISIBLE);
                } else {
                    item_order_info.setText("交易成功");
                    item_order_goPay_address.setVisibility(View.GONE);
                }
            }
        } else {
            item_order_info.setText("交易关闭");
            rl_order_buy_status.setVisibility(View.GONE);
            item_order_goPay_address.setVisibility(View.GONE);

        }
        // Count and total are set last, regardless of which status branch ran.
        setCountAndTotalPrice(orderList);
    }

    public void setCountAndTotalPrice(OrderList orderList) {
        tv_count.setText("共 " + orderList.getBuy_num() + " 件");
        item_order_totalMoney.setText("￥" + orderList.getPay_price());
    }

    /**
     * 跳转到订单详情
     */
    public void intentOrderDetail(final OrderList mOrderList) {
        // Returns without doing anything when FastClickUtils.isNotFastClick() is false, so
        // repeated taps do not open several detail screens.
        if (FastClickUtils.isNotFastClick()) {

        } else {
            return;
        }
        // IS_ZHOUBIAN is a static flag that other screens read. It is false when any product has
        // type "SHENGJIBAO", and true otherwise.
        if (productListHasSJ(mOrderList)) {
            CommonIntgerParameter.IS_ZHOUBIAN = false;
        } else {
            CommonIntgerParameter.IS_ZHOUBIAN = true;
        }
        // The order code is also stored in static PAY_ORDER_CODE before the detail screen starts.
        CommonStringParameter.PAY_ORDER_CODE = mOrderList.getOrder_code();
        Intent intent = new Intent(mContext, OrderinfoActivity.class);
        intent.putExtra("type", 8);
        intent.putExtra("order_code", mOrderList.getOrder_code());
        DecimalFormat df = new DecimalFormat("#######.##");
        df.format((double) Math.round((double) (mOrderList.getPay_price() * 100)));
        intent.putExtra("orderPay", mOrderList.getPay_price());
        intent.putExtra("product_id", mOrderList.getProduct_id());
        intent.putExtra("product_name", mOrderList.getProduct_name());
        intent.putExtra("product_desc", mOrderList.getProduct_content());
        intent.putExtra("product_icon", mOrderList.getIcon());
        // The cast to Serializable selects that putExtra overload, so the product list must really
        // implement Serializable or the cast throws ClassCastException.
        intent.putExtra("list_rderList_all", mOrderList);
        intent.putExtra("list_orderList", (Serializable) mOrderList.getProductList());
        mContext.startActivity(intent);
    }

    /**
     * Collects each product's type and checks for "SHENGJIBAO". An empty product list gives false;
     * a null list throws NullPointerException in the loop.
     */
    private boolean productListHasSJ(OrderList mOrderList) {
        List<String> type = new ArrayList();
        for (OrderList.ProductListBean bean : mOrderList.getProductList()) {
            type.add(bean.getProduct_type());
        }
        return type.contains("SHENGJIBAO");
    }

    /**
     * Only the positive button sends the cancel request (order code and 1). The negative button
     * just lets the dialog close.
     */
    public void cancleOrder(final OrderList mOrderList, final int position) {
        UmengEventUtils.my_ordercancel(mContext);
        new AlertDialog.Builder(mContext)
                .setIcon(R.mipmap.icon)
                .setTitle(R.string.app_name)
                .setMessage("确定要取消订单吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        APIManager.getApiManagerInstance().cancelOrder(new Observer<CancelOrder>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {

                            }

                            @Override
                            public void onNext(@NonNull CancelOrder mCancelOrder) {
                                // Status 200 means success. Any other status shows the server's
                                // message.
                                if (mCancelOrder.getStatus() == 200) {
                                    Toast.makeText(mContext, "取消订单成功", Toast.LENGTH_SHORT).show();
                                    // Setting order_state to 1 makes the rebind triggered by
                                    // notifyItemChanged run the closed branch of
                                    // setProductOrderStatus. The list is not reloaded from the
                                    // server.
                                    mOrderList.setOrder_state(1);
                                    notifyItemChanged(position);
                                } else {
                                    Toast.makeText(mContext, mCancelOrder.getMsg().toString(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                Toast.makeText(mContext, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                                Log.d(TAG, "onError: ----->" + e.toString());
                            }

                            @Override
                            public void onComplete() {

                            }
                        }, mOrderList.getOrder_code(), 1);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();


    }

    /**
     * FROM_TYPE starts at 1 and becomes 3 when the order contains a SHENGJIBAO product. hasPost is
     * true exactly when need_fill_address is not 1.
     */
    public void tobuyOrder(OrderList mOrderList) {

        CommonIntgerParameter.FROM_TYPE = 1;
        if (productListHasSJ(mOrderList)) {
            CommonIntgerParameter.IS_ZHOUBIAN = false;
            CommonIntgerParameter.FROM_TYPE = 3;
        } else {
            CommonIntgerParameter.IS_ZHOUBIAN = true;
        }
        boolean hasPost;
        if (mOrderList.getNeed_fill_address() == 1) {
            hasPost = false;
        } else {
            hasPost = true;
        }
        // Routing example: price 0 with need_fill_address 1 calls payFree(code, false). A non-zero
        // price goes to the pay-type screen when the user pay type is "1", and otherwise to
        // WeChat.
        if (mOrderList.getPay_price() == 0) {
            payFree(mOrderList.getOrder_code(), hasPost);
        } else {
            if ("1".equals(UserUtils.getUserPayType())) {
                payTypeIntent(mOrderList);

            } else {
                payWeixin(mOrderList, hasPost);
            }
        }
    }

    /**
     * Asks the API for the WeChat parameters of this order (second argument 0) and copies them
     * into req. It then records the integral in a static field and posts a PayMoneyEvent carrying
     * hasPost, the order code and the server's address flag. All of this happens before
     * sendPayReq.
     */
    public void payWeixin(final OrderList mOrderList, final boolean hasPost) {
        APIManager.getApiManagerInstance().getorderCodePrams(new Observer<WeixinPayEntry>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(WeixinPayEntry weixinPayEntry) {
                if (weixinPayEntry != null && weixinPayEntry.getData() != null) {
                    req.appId = weixinPayEntry.getData().appid;
                    req.partnerId = weixinPayEntry.getData().getPartnerid();
                    req.prepayId = weixinPayEntry.getData().getPrepayid();
                    req.packageValue = weixinPayEntry.data.packageName;
                    req.nonceStr = weixinPayEntry.data.noncestr;
                    req.timeStamp = weixinPayEntry.data.timestamper;
                    req.sign = weixinPayEntry.getData().sign;
                    CommonIntgerParameter.INTEGRAL = weixinPayEntry.getData().getIntegral();
                    EventBus.getDefault().post(new PayMoneyEvent(weixinPayEntry.getData().getIntegral(),
                            hasPost, mOrderList.getOrder_code(), weixinPayEntry.getData().getNeed_fill_address()));
                    // The card type is stored statically on PayActivity for use when the payment
                    // result comes back.
                    PayActivity.MCARD_TYPE = weixinPayEntry.getData().getCard();
                    sendPayReq();
                } else {
                    // When the response data is missing, the server's message is shown instead of
                    // starting payment.
                    Toast.makeText(mContext, weixinPayEntry.getMsg(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(mContext, "请求异常", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onComplete() {

            }
        }, mOrderList.getOrder_code(), 0);
    }

    /**
     * The displayed total, with the ￥ removed, must be a whole number, because Integer.parseInt
     * rejects text such as "9.9".
     */
    public void payTypeIntent(OrderList mOrderList) {
        CommonIntgerParameter.INTEGRAL_SHENGJI = 0;
        CommonIntgerParameter.INTEGRAL_SHENGJI = Integer.parseInt(item_order_totalMoney.getText().toString().replace("￥", ""));
        Intent intent = new Intent(mContext, PayTypeActivity.class);
        // The product list and the whole order go to PayTypeActivity as extras. The product name
        // and id are also kept in static fields.
        intent.putExtra("list_orderList", (Serializable) mOrderList.getProductList());
        intent.putExtra("list_rderList_all", mOrderList);
        PayActivity.PRODUCT_NAME = mOrderList.getProduct_name();
        CommonStringParameter.PRODUCT_ID = mOrderList.getProduct_id();
        mContext.startActivity(intent);
    }

    /**
     * Registers the app id before each send; req must already be filled by payWeixin.
     */
    private void sendPayReq() {
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        iwxapi.sendReq(req);
    }

    /**
     * Builds a sign by concatenating the member id, the fixed key and the order code, then
     * applying MD5. It sends the sign along with the member id, 1, 4 and the order code.
     */
    public void payFree(final String order_code, final boolean hasAddress) {
        String target = new String(
                CommonIntgerParameter.USER_MEMBER_ID + "YOUR_PAY_SIGN_KEY" + order_code);
        // getBytes uses the platform default charset, so the digest depends on that encoding.
        String sign = MD5.getMessageDigest(target.getBytes());
        APIManager.getApiManagerInstance().isPayOrder(new Observer<PayOrder>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull PayOrder mPayOrder) {
                // Any status other than 200 shows only a network-error toast; no screen is opened.
                if (mPayOrder.getStatus() == 200) {
                    JSONObject attributes = new JSONObject();
                    // Each attribute is put in its own try block, so a failure on one key still
                    // lets the remaining keys be added.
                    try {
                        attributes.put("交易路径", ZhugeUtils.pre1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        attributes.put("商品ID", ZhugeUtils.productid);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        attributes.put("商品名称", ZhugeUtils.productname);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // need_fill_address is compared here as the string "1". When it matches, the
                    // flow opens the address screen and skips the purchase analytics call.
                    if ("1".equals(mPayOrder.getData().need_fill_address)) {
                        Intent intentSuccess = new Intent(mContext, PaysuccAddressActivity.class);
                        intentSuccess.putExtra("code_order", order_code);
                        mContext.startActivity(intentSuccess);
                    } else {
                        // The event name joins pre1 and pre2 with "-" and ends with the
                        // payment-success suffix.
                        ZhugeUtils.countBuy(attributes, ZhugeUtils.pre1 + "-" + ZhugeUtils.pre2 + "-支付成功");
                        Intent intent = new Intent(mContext, PaySuccess.class);
                        intent.putExtra("order_code", order_code);
                        mContext.startActivity(intent);
                    }
                } else {
                    Toast.makeText(mContext, "网络异常！！！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Toast.makeText(mContext, "请求异常", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onComplete() {

            }
        }, CommonIntgerParameter.USER_MEMBER_ID, 1, 4, order_code, sign);
    }
}

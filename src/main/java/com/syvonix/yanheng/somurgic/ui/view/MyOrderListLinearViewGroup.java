/*
 * Card view for one order in an order list. It shows the order code, time, status, item count and
 * total, and holds one ItemOrderView per product. setProductOrderStatus stores the OrderList that
 * all later actions read. setGroupItemShow adds the product rows and records their product types.
 * Tapping the card opens the order detail. The cancel button asks for confirmation and then calls
 * the cancel API. The pay button picks free payment, a payment-type screen or WeChat Pay.
 * setProductOrderStatus must be called before any of these handlers runs, or mOrderList is null.
 */
package com.syvonix.yanheng.somurgic.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.syvonix.yanheng.somurgic.ui.pay.PaySuccess;
import com.syvonix.yanheng.somurgic.ui.pay.PayTypeActivity;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.UserUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.content.UmengEventUtils;
import com.syvonix.yanheng.somurgic.wxapi.util.MD5;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.yuyh.library.imgsel.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyOrderListLinearViewGroup extends LinearLayout {
    @BindView(R.id.item_order_time)
    TextView item_order_time;
    @BindView(R.id.item_order_code)
    TextView item_order_code;
    @BindView(R.id.item_order_info)
    TextView item_order_info;
    @BindView(R.id.rl_order_buy_status)
    RelativeLayout rl_order_buy_status;

    @BindView(R.id.ll_item_layout_group)
    LinearLayout ll_item_layout_group;

    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.item_order_totalMoney)
    TextView item_order_totalMoney;
    private Context mContext;
    /**
     * Set only by setProductOrderStatus; the click handlers and payment calls read the order code,
     * prices and product list from it.
     */
    private OrderList mOrderList;

    /**
     * All three constructors delegate to initView, so the card is usable whether it is built in
     * code or inflated from XML.
     */
    public MyOrderListLinearViewGroup(Context context) {
        super(context);
        initView(context);
    }

    public MyOrderListLinearViewGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MyOrderListLinearViewGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The layout is inflated into this view before bind, because bind looks up the annotated
        // ids and click targets among those children.
        LayoutInflater.from(context).inflate(R.layout.item_order_data, this);
        ButterKnife.bind(this);
        mContext = context;
        LogUtils.e("viston initView>>");

    }

    /**
     * 初始化订单状态
     *
     * @param orderList 全部列表
     */
    public void setProductOrderStatus(OrderList orderList) {
        mOrderList = orderList;
        item_order_code.setText("订单编号：" + mOrderList.getOrder_code());
        // Every ".0" in the create time is removed, so "12:30:45.0" is shown as "12:30:45".
        item_order_time.setText("交易时间：" + mOrderList.getOrder_create_time().replace(".0", ""));

        // order_state 0 with show_state 0 shows the pending-payment label and the buy/cancel bar.
        // order_state 0 with any other show_state shows as successful, and any non-zero
        // order_state shows as closed. Only the pending case makes rl_order_buy_status visible.
        if (mOrderList.getOrder_state() == 0) {
            if (mOrderList.getShow_state() != 0) {
                item_order_info.setText("交易成功");
                rl_order_buy_status.setVisibility(GONE);
            } else {
                item_order_info.setText("待付款");
                rl_order_buy_status.setVisibility(VISIBLE);
            }
        } else {
            item_order_info.setText("交易关闭");
            rl_order_buy_status.setVisibility(GONE);
        }
        setCountAndTotalPrice(mOrderList);
    }

    public void setCountAndTotalPrice(OrderList orderList){
        // tobuyOrder later reads the total back from item_order_totalMoney to detect a zero-price
        // order, so the "￥" plus price format written here matters there.
        tv_count.setText("共 " + orderList.getBuy_num() + " 件");
        item_order_totalMoney.setText("￥"+orderList.getPay_price());

    }


    /**
     * Holds the product types of the rows added by setGroupItemShow. It is never cleared here, so
     * calling setGroupItemShow twice on the same card keeps both the old types and the old rows.
     */
    ArrayList<String> productTypeList = new ArrayList<>();

    @OnClick(R.id.item_order_LinearLayout)
    public void intentOrderDetail() {
        // When FastClickUtils.isNotFastClick() returns false, the tap is dropped and nothing else
        // below runs.
        if(!FastClickUtils.isNotFastClick()){
            return;
        }
        // Sets the static IS_ZHOUBIAN flag to false if any added row has product type SHENGJIBAO.
        // Otherwise it is true, including when no rows were added.
        if (productTypeList.contains("SHENGJIBAO")){
            CommonIntgerParameter.IS_ZHOUBIAN=false;
        }else {
            CommonIntgerParameter.IS_ZHOUBIAN=true;
        }
        // The order code goes into a static field as well as into the intent extras.
        CommonStringParameter.PAY_ORDER_CODE = mOrderList.getOrder_code();
        Intent orderinfoActivity = new Intent(mContext, OrderinfoActivity.class);
        orderinfoActivity.putExtra("type", 8);

        //浮点型专改为整型
        double price = (double) (mOrderList.getPay_price() * 100);
        String s = new DecimalFormat("#######.##").format((double) Math.round(price));//四舍五入

        orderinfoActivity.putExtra("orderPay", mOrderList.getPay_price());
        orderinfoActivity.putExtra("product_id", mOrderList.getProduct_id());
        orderinfoActivity.putExtra("product_name", mOrderList.getProduct_name());
        orderinfoActivity.putExtra("product_desc", mOrderList.getProduct_content());
        orderinfoActivity.putExtra("product_icon", mOrderList.getIcon());
        orderinfoActivity.putExtra("list_rderList_all", mOrderList);
        // The product list is cast to Serializable, so its runtime type must implement
        // Serializable or this line throws ClassCastException.
        orderinfoActivity.putExtra("list_orderList", (Serializable) mOrderList.getProductList());
        mContext.startActivity(orderinfoActivity);
    }

    public void setGroupItemShow(List<OrderList.ProductListBean> onceOrderList) {

        // Rows are added in list order and existing rows are kept. Each product's type is recorded
        // for the IS_ZHOUBIAN check, and a null list throws at the loop.
        for (OrderList.ProductListBean productListBean : onceOrderList) {
            ItemOrderView itemOrderView = new ItemOrderView(mContext);
            itemOrderView.itemProductShow(productListBean);
            productTypeList.add(productListBean.getProduct_type());
            ll_item_layout_group.addView(itemOrderView);
        }
        // getChildCount here counts this card's direct children, not the product rows inside
        // ll_item_layout_group.
        LogUtils.e("viston getChildCount>>" + getChildCount() + "onceOrderList>>" + onceOrderList.size());
    }
    /**
     * 取消订单的方法
     */
    @OnClick(R.id.item_order_cancel)
    public void cancleOrder() {
        // The analytics event is sent on every tap, before the user confirms or cancels.
        UmengEventUtils.my_ordercancel(getContext());
        new AlertDialog.Builder(getContext())
                .setIcon(R.mipmap.icon).setTitle(R.string.app_name).setMessage("确定要取消订单吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The cancel request sends the stored order code together with the value
                        // 1, and its result arrives in the Observer below.
                        APIManager.getApiManagerInstance().cancelOrder(new Observer<CancelOrder>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {

                            }

                            @Override
                            public void onNext(@io.reactivex.annotations.NonNull CancelOrder cancelOrder) {
                                // On status 200 the card switches itself to the closed state
                                // locally, hiding the buy bar and setting the closed label,
                                // without reloading the order. Any other status shows the server's
                                // message.
                                if (cancelOrder.getStatus() == 200) {
                                    Toast.makeText(getContext(), "取消订单成功", Toast.LENGTH_SHORT).show();
                                    rl_order_buy_status.setVisibility(GONE);
                                    item_order_info.setText("交易关闭");
                                } else {
                                    Toast.makeText(getContext(), cancelOrder.getMsg().toString(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                                Toast.makeText(getContext(), "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                                // The error is also logged, after the toast, with its toString
                                // text.
                                Log.d("ContentValues", "onError: ----->" + e.toString());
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
     * 订单去支付的方法
     */
    @OnClick(R.id.item_order_goPay)
    public void tobuyOrder() {
        // Uses the same IS_ZHOUBIAN rule as intentOrderDetail, based on the product types recorded
        // in productTypeList.
        if (productTypeList.contains("SHENGJIBAO")){
            CommonIntgerParameter.IS_ZHOUBIAN=false;
        }else {
            CommonIntgerParameter.IS_ZHOUBIAN=true;
        }
        // The free case is decided on the displayed text after removing "￥". Only the exact string
        // "0" counts, so ￥0 goes to payFree and ￥0.0 does not.
        if (item_order_totalMoney.getText().toString().replace("￥", "").equals("0")) {
            payFree(mOrderList.getOrder_code());
        } else {
            // A stored pay type of "1" opens the payment-type screen. Any other value, including
            // null, goes straight to WeChat Pay.
            String s = UserUtils.getUserPayType();

            if ("1".equals(s)) {
                payTypeIntent();
            } else {
                payWeixin();
            }
        }
    }
    /**
     * 微信支付订单
     */
    private IWXAPI iwxapi = App.getApp().getApi();
    /**
     * One PayReq per card, reused across payWeixin calls. Each successful response overwrites its
     * fields before sendPayReq sends it.
     */
    private PayReq req = new PayReq();
    public void payWeixin() {
        // Requests the WeChat prepay parameters for the stored order code with the value 0. onNext
        // copies them into req and then calls sendPayReq.
        APIManager.getApiManagerInstance().getorderCodePrams(new Observer<WeixinPayEntry>() {

            @Override
            public void onSubscribe(Disposable d) {
            }
            @Override
            public void onNext(WeixinPayEntry weixinPayEntry) {
                // When the response carries no data, its message is shown and nothing is sent to
                // WeChat.
                if (weixinPayEntry == null || weixinPayEntry.getData() == null) {
                    Toast.makeText(mContext, weixinPayEntry.getMsg(), Toast.LENGTH_LONG).show();
                    return;
                }
                req.appId = weixinPayEntry.getData().appid;
                req.partnerId = weixinPayEntry.getData().getPartnerid();
                req.prepayId = weixinPayEntry.getData().getPrepayid();
                req.packageValue = weixinPayEntry.data.packageName;
                req.nonceStr = weixinPayEntry.data.noncestr;
                req.timeStamp = weixinPayEntry.data.timestamper;
                req.sign = weixinPayEntry.getData().sign;
                // 会员积分
                CommonIntgerParameter.INTEGRAL = weixinPayEntry.getData().getIntegral();
                sendPayReq();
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
     * 易方支付方法
     */
    public void payTypeIntent() {
        // Passes the product list and the full order under the same extra keys that
        // intentOrderDetail uses.
        Intent payTypeIntent = new Intent(getContext(), PayTypeActivity.class);
        payTypeIntent.putExtra("list_orderList", (Serializable) mOrderList.getProductList());
        payTypeIntent.putExtra("list_rderList_all", mOrderList);
        getContext().startActivity(payTypeIntent);
    }
    private void sendPayReq() {
        // The app is registered again before every send. req must already hold the fields copied
        // in payWeixin.
        iwxapi.registerApp("WX_APP_ID_PLACEHOLDER");
        iwxapi.sendReq(req);
    }

    //订单金额为0时的支付
    public void payFree(String orderCode) {
        // The signature is the MD5 of the member id, a fixed key string and the order code, joined
        // in that order. isPayOrder receives it together with the member id, the values 1 and 4,
        // and the same order code.
        String md5_2 = MD5.getMessageDigest(new String(CommonIntgerParameter.USER_MEMBER_ID + "YOUR_PAY_SIGN_KEY" + orderCode).getBytes());
        APIManager.getApiManagerInstance().isPayOrder(new Observer<PayOrder>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull PayOrder payOrder) {
                // On status 200, an analytics object is built from ZhugeUtils static fields. Each
                // key is put in its own try, so a failure on one key does not skip the others, and
                // then the payment-success screen opens.
                if (payOrder.getStatus() == 200) {
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("交易路径", ZhugeUtils.pre1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        obj.put("商品ID", ZhugeUtils.productid);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        obj.put("商品名称", ZhugeUtils.productname);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The event name joins pre1 and pre2 with dashes and ends with a fixed success
                    // suffix.
                    ZhugeUtils.countBuy(obj, ZhugeUtils.pre1 + "-" + ZhugeUtils.pre2 + "-支付成功");
                    Intent intent = new Intent(mContext, PaySuccess.class);
                    mContext.startActivity(intent);
                } else {
                    // Any non-200 status gets a network-error toast, much like a failed request
                    // does in onError.
                    Toast.makeText(mContext, "网络异常！！！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                Toast.makeText(mContext, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        },CommonIntgerParameter.USER_MEMBER_ID,1,4, orderCode,md5_2);
    }
}

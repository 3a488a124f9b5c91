/*
 * Shows a checkout screen for an order passed in through the Intent and starts payment for it.
 * initView reads the product list and the whole order from the extras, lays out one row per
 * product followed by an inflated summary block, and shows the Qijian option only when the user's
 * pay type is "1". Tapping a pay row sets payType and ticks one of the two check boxes. The
 * confirm button then picks a route: a zero pay price goes straight to a signed server check,
 * payType 0 sends a WeChat pay request, and anything else opens a web-view payment screen. Both
 * paid routes store the returned points and card type in shared static fields before leaving.
 */
package com.syvonix.yanheng.somurgic.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.WeixinPayEntry;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.OrderList;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.PayOrder;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.ui.pay.entry.PayQijianEetry;
import com.syvonix.yanheng.somurgic.ui.view.ItemOrderView;
import com.syvonix.yanheng.somurgic.utils.UserUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.manager.ActivityManager;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;
import com.syvonix.yanheng.somurgic.wxapi.PayActivity;
import com.syvonix.yanheng.somurgic.wxapi.util.MD5;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PayTypeActivity extends BaseActivity {

    @BindView(R.id.order_list)
    LinearLayout order_list;
    /**
     * Summary block inflated from include_order_info with no parent; it joins the screen only when
     * setGroupItemShow appends it after the product rows.
     */
    private View view;
    private List<OrderList.ProductListBean> orderList;
    private OrderList mOrderList;
    private Context mContext;
    /**
     * Chosen route: 0 for WeChat, 1 for Qijian. As an int field it starts at 0, so confirming
     * without tapping a row takes the WeChat route.
     */
    private int payType;

    //支付详情
    TextView tv_order_number;
    TextView tv_order_time;
    TextView tv_total_price;
    TextView buy_tv_total_price;
    /**
     * Reused for every WeChat attempt; payWeixin overwrites its fields before sendPayReq sends it.
     */
    private PayReq req = new PayReq();
    /**
     * Fetched from the App once, when the activity object is constructed.
     */
    private IWXAPI iwxapi = App.getApp().getApi();


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_type);
        // initView runs before mContext is assigned, which holds only because nothing initView
        // reaches reads mContext.
        initView();
        mContext = this;
        ActivityManager.addActivity(this);
    }

    @OnClick(R.id.im_comment_back)
    public void finishActivity() {
        finish();
    }

    private void initView() {
        // Must run before any bound field is used, because this call fills order_list and
        // rv_qijian.
        ButterKnife.bind(this);
        orderList = (List<OrderList.ProductListBean>) getIntent().getSerializableExtra("list_orderList");
        // The extra keys must match what the starting screen wrote; mOrderList is read unchecked
        // in showOrderInfo and selectPayType, so the caller must supply both extras.
        mOrderList = (OrderList) getIntent().getSerializableExtra("list_rderList_all");
        view = View.inflate(this, R.layout.include_order_info, null);
        // These lookups search the detached summary view, not the activity layout, because the IDs
        // live in the inflated block.
        tv_order_number = view.findViewById(R.id.tv_order_number);
        tv_order_time = view.findViewById(R.id.tv_order_time);
        tv_total_price = view.findViewById(R.id.tv_total_price);
        buy_tv_total_price = view.findViewById(R.id.buy_tv_total_price);
        setGroupItemShow(orderList);
        // Putting the literal first means a null pay type simply hides the option.
        if ("1".equals(UserUtils.getUserPayType())) {
            rv_qijian.setVisibility(View.VISIBLE);
        } else {
            rv_qijian.setVisibility(View.GONE);
        }
    }

    @BindView(R.id.cb_ischecked)
    CheckBox cb_ischecked;
    @BindView(R.id.cb_ischecked_qijian)
    CheckBox cb_ischecked_qijian;
    @BindView(R.id.rv_qijian)
    RelativeLayout rv_qijian;

    /**
     * Adds one ItemOrderView per product in list order, then the summary view last, then fills it;
     * an empty list shows just the summary.
     */
    public void setGroupItemShow(List<OrderList.ProductListBean> orderList) {
        for (OrderList.ProductListBean orderItem : orderList) {
            ItemOrderView itemOrderView = new ItemOrderView(this);
            itemOrderView.itemProductShow(orderItem);
            order_list.addView(itemOrderView);
        }
        order_list.addView(view);
        showOrderInfo();
    }

    @OnClick({R.id.activity_WXPay_RelativeLayout, R.id.tv_qijian})
    public void payType(View view) {
        // The two check boxes are kept mutually exclusive by hand; any other ID changes nothing.
        switch (view.getId()) {
            case R.id.activity_WXPay_RelativeLayout:
                cb_ischecked.setChecked(true);
                cb_ischecked_qijian.setChecked(false);
                payType = 0;
                break;
            case R.id.tv_qijian:
                cb_ischecked.setChecked(false);
                cb_ischecked_qijian.setChecked(true);
                payType = 1;
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.tv_confirm)
    public void selectPayType() {
        // A zero price skips the chosen route, e.g. a fully discounted order calls payFree even
        // when Qijian is ticked.
        if (mOrderList.getPay_price() == 0) {
            payFree(mOrderList.getOrder_code());
        } else {
            if (payType == 0) {
                payWeixin();
            } else {
                payBuyQijian();
            }
        }

    }

    public void payWeixin() {
        // The trailing 0 sent with the order code matches payType for this route; payBuyQijian
        // passes 1.
        APIManager.getApiManagerInstance().getorderCodePrams(new Observer<WeixinPayEntry>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(WeixinPayEntry eetry) {
                // A response with data is copied field by field into req, including the
                // server-computed sign, so nothing is signed on the device here.
                if (eetry != null && eetry.getData() != null) {
                    req.appId = eetry.getData().appid;
                    req.partnerId = eetry.getData().getPartnerid();
                    req.prepayId = eetry.getData().getPrepayid();
                    req.packageValue = eetry.data.packageName;
                    req.nonceStr = eetry.data.noncestr;
                    req.timeStamp = eetry.data.timestamper;
                    req.sign = eetry.getData().sign;
                    // 跳转微信支付
                    CommonIntgerParameter.INTEGRAL = eetry.getData().getIntegral();
                    PayActivity.MCARD_TYPE = eetry.getData().getCard();
                    sendPayReq();
                } else {
                    Toast.makeText(mContext, eetry.getMsg(), Toast.LENGTH_LONG).show();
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

    private void sendPayReq() {
        // Registers the app ID with the API before every send; sendReq then hands req to the
        // WeChat client.
        iwxapi.registerApp("WX_APP_ID_PLACEHOLDER");
        iwxapi.sendReq(req);
    }

    public void payBuyQijian() {
        APIManager.getApiManagerInstance().getQijianPramsService(new Observer<PayQijianEetry>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(PayQijianEetry eetry) {
                // Only status 200 proceeds; any other status shows the server's own message.
                if (eetry.getStatus() == 200) {
                    Intent intent = new Intent(mContext, PayOrderWebViewActivity.class);
                    // The whole response entry travels to PayOrderWebViewActivity as an extra.
                    intent.putExtra("payQijianEetry", eetry);
                    // Points arrive as a decimal string: "120.00" becomes "120" and then the int
                    // 120.
                    CommonIntgerParameter.INTEGRAL = Integer.parseInt(eetry.getData().getIntegral().replace(".00", ""));
                    PayActivity.MCARD_TYPE = eetry.getData().getCard();
                    mContext.startActivity(intent);
                } else {
                    Toast.makeText(mContext, eetry.getMsg(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(mContext, "请求异常", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onComplete() {

            }
        }, mOrderList.getOrder_code(), 1);

    }

    public void payFree(final String order_code) {
        // Signature input is member ID, then the fixed key text, then the order code, joined with
        // no separators; its MD5 digest is sent as secret alongside the same member ID and order
        // code.
        String key = CommonIntgerParameter.USER_MEMBER_ID + "YOUR_PAY_SIGN_KEY" + order_code;
        String secret = MD5.getMessageDigest(key.getBytes());
        APIManager.getApiManagerInstance().isPayOrder(new Observer<PayOrder>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull PayOrder data) {
                if (data.getStatus() == 200) {
                    JSONObject object = new JSONObject();
                    // Each put has its own try, so a failure on one property still leaves the
                    // others in the object.
                    try {
                        object.put("交易路径", ZhugeUtils.pre1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        object.put("商品ID", ZhugeUtils.productid);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        object.put("商品名称", ZhugeUtils.productname);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The event name joins pre1 and pre2 with hyphens and adds a fixed success
                    // suffix.
                    ZhugeUtils.countBuy(object, ZhugeUtils.pre1 + '-' + ZhugeUtils.pre2 + '-' + "支付成功");
                    Intent intent = new Intent(mContext, PaySuccess.class);
                    // PaySuccess receives the order code under "order_code".
                    intent.putExtra("order_code", order_code);
                    startActivity(intent);
                } else {
                    // Any non-200 status shows a generic network message rather than the server's.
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
        }, CommonIntgerParameter.USER_MEMBER_ID, 1, 4, order_code, secret);
    }

    //显示订单信息
    public void showOrderInfo() {
        // The pay price is wrapped in a font tag so Html.fromHtml renders it in red.
        String html = "实付款:   <font color='#ff4040'>￥" + mOrderList.getPay_price() + "</font>";
        tv_order_number.setText("订单编号：" + mOrderList.getOrder_code());
        // Every ".0" in the string is removed, e.g. "12:30:45.0" becomes "12:30:45".
        tv_order_time.setText("下单时间：" + mOrderList.getOrder_create_time().replace(".0", ""));
        tv_total_price.setText("商品总价： ￥" + mOrderList.getPay_price());
        // Filled but then hidden, so only the red pay-price line shows the amount.
        tv_total_price.setVisibility(View.GONE);
        buy_tv_total_price.setText(Html.fromHtml(html));
    }
}

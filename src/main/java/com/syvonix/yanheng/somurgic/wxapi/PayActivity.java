/*
 * Drives payment of one order. onCreate shows the order from its extras and copies the order code
 * into static fields. The two check boxes pick WeChat (payType 0) or 企健 (payType 1), and pay()
 * chooses the free, WeChat or 企健 request from the total and payType. The helpers are static and
 * store card type and integral in static fields for the screens that follow. A WeChat result may
 * arrive in a fresh instance whose onCreate stopped early, so onResp reads the order code from the
 * static field, asks the server to confirm, and then paid or unpaid routes by
 * CommonIntgerParameter.FROM_TYPE.
 */
package com.syvonix.yanheng.somurgic.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.WeixinPayEntry;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.PayOrder;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.common.CommonStringParameter;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.OrderActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.PaySuccessfulActivity;
import com.syvonix.yanheng.somurgic.ui.address.PaysuccAddressActivity;
import com.syvonix.yanheng.somurgic.ui.pay.PayOrderSuccessEvent;
import com.syvonix.yanheng.somurgic.ui.pay.PayOrderWebViewActivity;
import com.syvonix.yanheng.somurgic.ui.pay.PaySuccess;
import com.syvonix.yanheng.somurgic.ui.pay.PayUpSuccessEvent;
import com.syvonix.yanheng.somurgic.ui.pay.entry.PayQijianEetry;
import com.syvonix.yanheng.somurgic.utils.UserUtils;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;
import com.syvonix.yanheng.somurgic.wxapi.util.MD5;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付: pays one order (extras order_code, totalPrice, product_name, product_icon) by WeChat, 企健
 * or, for a zero total, the free path. WeChat hands its pay result back to this screen (through
 * the wxapi.WXPayEntryActivity alias); the result is then checked with the server, which alone
 * knows whether the order is paid.
 */
public class PayActivity extends BaseActivity implements IWXAPIEventHandler {

    /** The card type ("A"/"B") of the last payment, for the success texts. */
    public static String MCARD_TYPE = "B";
    /** The product of the order being paid, for the success texts. */
    public static String PRODUCT_NAME = "";
    /** The FillOrderActivity operation of the order being paid (0 upgrade, 1 purchase, 2 family). */
    public static int operationType = 1;
    /** Key of the zero-price payment signature: MD5(member_id + key + order_code). */
    public static final String PAY_SIGN_KEY = "YOUR_PAY_SIGN_KEY";

    @BindView(R.id.activity_pay_back)
    AppCompatImageView activityPayBack;
    @BindView(R.id.activity_pay_orderText)
    AppCompatTextView activityPayOrderText;
    @BindView(R.id.activity_pay_Title)
    RelativeLayout activityPayTitle;
    @BindView(R.id.activity_pay_img)
    AppCompatImageView activityPayImg;
    @BindView(R.id.activity_pay_geneContent)
    AppCompatTextView activityPayGeneContent;
    @BindView(R.id.activity_pay_LifeContent)
    AppCompatTextView activityPayLifeContent;
    @BindView(R.id.activity_pay_total)
    AppCompatTextView activityPayTotal;
    @BindView(R.id.activity_pay_money)
    AppCompatTextView activityPayMoney;
    @BindView(R.id.activity_pay_RelativeLayout)
    RelativeLayout activityPayRelativeLayout;
    @BindView(R.id.activity_WXPay_wxInfo)
    AppCompatTextView activityWXPayWxInfo;
    @BindView(R.id.activity_ZhiFuBaoPay)
    AppCompatTextView activityZhiFuBaoPay;
    @BindView(R.id.activity_ZhiFuBaoPay_Img)
    AppCompatImageView activityZhiFuBaoPayImg;
    @BindView(R.id.activity_pay_ConfirmPayment)
    AppCompatButton activityPayConfirmPayment;
    @BindView(R.id.activity_WXPay_RelativeLayout)
    RelativeLayout activityWXPayRelativeLayout;
    @BindView(R.id.cb_ischecked)
    CheckBox cb_ischecked;
    @BindView(R.id.cb_ischecked_qijian)
    CheckBox cb_ischecked_qijian;
    @BindView(R.id.rv_qijian)
    RelativeLayout rv_qijian;

    /**
     * App-wide WeChat API object, used both to send payment requests and to unpack WeChat's result
     * intents.
     */
    private IWXAPI api;
    /**
     * Stays null in an instance started by WeChat's result intent, because onCreate returns before
     * reading the extras.
     */
    private String orderCode;
    private String totalPrice;
    /**
     * 0 means WeChat, the default that matches cb_ischecked being checked in onCreate; 1 means 企健.
     */
    private int payType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        api = App.getApp().getApi();
        // When the SDK recognizes the intent as WeChat's, it has already handed the result to
        // onResp, so the order setup below is skipped.
        if (api.handleIntent(getIntent(), this)) {
            return;
        }
        orderCode = getIntent().getStringExtra("order_code");
        totalPrice = getIntent().getStringExtra("totalPrice");
        PRODUCT_NAME = getIntent().getStringExtra("product_name");
        // These static copies outlive this instance; onResp reads CODE_ORDER in whichever instance
        // receives the WeChat result.
        CommonIntgerParameter.CODE_ORDER = orderCode;
        CommonStringParameter.PAY_ORDER_CODE = orderCode;
        activityPayOrderText.setText("支付订单");
        activityPayGeneContent.setText(PRODUCT_NAME);
        activityPayLifeContent.setText("订单编号：" + orderCode);
        activityPayTotal.setText("合计：");
        activityPayMoney.setText("￥" + totalPrice);
        Glide.with(this).load(getIntent().getStringExtra("product_icon")).into(activityPayImg);
        // The 企健 option is shown only when the user's stored pay type is "1".
        rv_qijian.setVisibility("1".equals(UserUtils.getUserPayType()) ? View.VISIBLE : View.GONE);
        // Checked to match the default payType of 0, so the boxes agree with what pay() will use.
        cb_ischecked.setChecked(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent() calls return this new intent instead of the one that
        // created the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Click handler bound from the layout by view id; ids without a case fall to default and do
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_pay_back:
                finish();
                break;
            case R.id.activity_ZhiFuBaoPay_RelativeLayout:
                Toast.makeText(this, "暂不支持支付宝支付", Toast.LENGTH_SHORT).show();
                break;
            case R.id.activity_pay_ConfirmPayment:
                pay();
                break;
            default:
                break;
        }
    }

    public void payType(View view) {
        // Any view other than tv_qijian selects WeChat; both boxes are set from payType so exactly
        // one stays checked.
        payType = view.getId() == R.id.tv_qijian ? 1 : 0;
        cb_ischecked.setChecked(payType == 0);
        cb_ischecked_qijian.setChecked(payType == 1);
    }

    private void pay() {
        // A missing or zero total takes the free path whatever payType is; for example, "0.00"
        // parses to 0.0 and calls payFree.
        if (TextUtils.isEmpty(totalPrice) || Double.parseDouble(totalPrice) == 0) {
            payFree(this, orderCode);
        } else if (payType == 0) {
            // The last argument of each request equals the payType of its branch: 0 for WeChat
            // here, 1 for 企健 below.
            APIManager.getApiManagerInstance().getorderCodePrams(new Observer<WeixinPayEntry>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(WeixinPayEntry entry) {
                    // Status 200 alone is not enough, because without data there are no fields to
                    // fill the PayReq.
                    if (entry.getStatus() == 200 && entry.getData() != null) {
                        sendWeixinPay(entry);
                    } else {
                        Toast.makeText(PayActivity.this, entry.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Toast.makeText(PayActivity.this, "请求异常", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onComplete() {
                }
            }, orderCode, 0);
        } else {
            APIManager.getApiManagerInstance().getQijianPramsService(new Observer<PayQijianEetry>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(PayQijianEetry entry) {
                    // Only the status is checked here; payQijian then reads entry.getData()
                    // directly.
                    if (entry.getStatus() == 200) {
                        payQijian(PayActivity.this, entry);
                    } else {
                        Toast.makeText(PayActivity.this, entry.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Toast.makeText(PayActivity.this, "请求异常", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onComplete() {
                }
            }, orderCode, 1);
        }
    }

    /**
     * Hands the order's WeChat payment parameters to WeChat; the result comes back to onResp.
     */
    public static void sendWeixinPay(WeixinPayEntry entry) {
        PayReq req = new PayReq();
        req.appId = entry.getData().appid;
        req.partnerId = entry.getData().getPartnerid();
        req.prepayId = entry.getData().getPrepayid();
        req.packageValue = entry.getData().packageName;
        req.nonceStr = entry.getData().noncestr;
        req.timeStamp = entry.getData().timestamper;
        req.sign = entry.getData().sign;
        // Integral and card type go into static fields so the success screens opened later,
        // possibly from another instance, can read them.
        CommonIntgerParameter.INTEGRAL = entry.getData().getIntegral();
        MCARD_TYPE = entry.getData().getCard();
        IWXAPI iwxapi = App.getApp().getApi();
        // The app is registered with the server's app id before sendReq; the result arrives later
        // as an intent that reaches onResp.
        iwxapi.registerApp(req.appId);
        iwxapi.sendReq(req);
    }

    /**
     * Opens the 企健 payment page for the entry.
     */
    public static void payQijian(Context context, PayQijianEetry entry) {
        // The integral arrives as a string and is truncated to an int, so "12.8" becomes 12.
        CommonIntgerParameter.INTEGRAL = (int) Double.parseDouble(entry.getData().getIntegral());
        MCARD_TYPE = entry.getData().getCard();
        Intent intent = new Intent(context, PayOrderWebViewActivity.class);
        intent.putExtra("payQijianEetry", entry);
        // Passes the static operationType as it stands when this runs; it is 1 unless another
        // screen changed it.
        intent.putExtra("operationType", operationType);
        context.startActivity(intent);
    }

    /**
     * Completes an order whose total is zero, then opens the address or the success screen.
     */
    public static void payFree(final Activity activity, final String orderCode) {
        // The three values are joined as strings with no separator before hashing; member 12 and
        // order A1 give "12" + key + "A1".
        String sign = MD5.getMessageDigest((CommonIntgerParameter.USER_MEMBER_ID + PAY_SIGN_KEY + orderCode).getBytes());
        APIManager.getApiManagerInstance().isPayOrder(new Observer<PayOrder>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(PayOrder payOrder) {
                if (payOrder.getStatus() == 200) {
                    // need_fill_address decides in paid whether the address screen comes first.
                    paid(activity, orderCode, payOrder.getData().need_fill_address);
                } else {
                    Toast.makeText(activity, payOrder.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(activity, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }
        }, CommonIntgerParameter.USER_MEMBER_ID, 1, 4, orderCode, sign);
    }

    /**
     * After a paid order: the order list's own screens when it was paid from there, otherwise the
     * delivery-address screen when the order needs one, else the success screen (of a filled-in
     * order: PaySuccessfulActivity).
     */
    private static void paid(Activity activity, String orderCode, String needFillAddress) {
        // FROM_TYPE 1 and 3 start no new screen; they only post an EventBus event, which takes
        // effect only if some screen is subscribed.
        if (CommonIntgerParameter.FROM_TYPE == 1) {
            EventBus.getDefault().post(new PayOrderSuccessEvent(0));
            return;
        }
        if (CommonIntgerParameter.FROM_TYPE == 3) {
            EventBus.getDefault().post(new PayUpSuccessEvent());
            return;
        }
        Intent intent;
        // Address entry takes priority over FROM_TYPE 2: with need_fill_address "1" and FROM_TYPE
        // 2, the address screen opens, not PaySuccessfulActivity.
        if ("1".equals(needFillAddress)) {
            intent = new Intent(activity, PaysuccAddressActivity.class);
            intent.putExtra("code_order", orderCode);
        } else if (CommonIntgerParameter.FROM_TYPE == 2) {
            intent = new Intent(activity, PaySuccessfulActivity.class);
            intent.putExtra("operationType", operationType);
        } else {
            intent = new Intent(activity, PaySuccess.class);
            intent.putExtra("order_code", orderCode);
        }
        // Only the next screen is started here; whether the calling activity finishes is left to
        // the caller.
        activity.startActivity(intent);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Any response that is not a payment result just closes this screen.
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            finish();
            return;
        }
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            // A user cancel gets its own text; every other error code is reported as a failure.
            unpaid(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "支付已取消" : "支付失败");
            return;
        }
        // Read from the static field because this instance may come from WeChat's intent, where
        // onCreate returned before setting orderCode.
        final String orderCode = CommonIntgerParameter.CODE_ORDER;
        // WeChat's ERR_OK is not taken as proof of payment; the server's answer decides between
        // paid and unpaid.
        APIManager.getApiManagerInstance().confirmPayService(new Observer<PayEntry>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(PayEntry payEntry) {
                if (payEntry.getStatus() == 200) {
                    paid(PayActivity.this, orderCode, payEntry.getData().getNeed_fill_address());
                    // finish follows paid, so this screen closes behind the next one; for
                    // FROM_TYPE 1 and 3 it simply closes after posting the event.
                    finish();
                } else {
                    unpaid(payEntry.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed confirmation query is handled like a failed payment.
                unpaid("支付结果查询失败");
            }

            @Override
            public void onComplete() {
            }
        }, orderCode);
    }

    /**
     * The order stays unpaid: says why and, unless paying from the order list, opens it there.
     */
    private void unpaid(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        // Uses the same FROM_TYPE 1 and 3 test as paid; those flows get no new OrderActivity.
        if (CommonIntgerParameter.FROM_TYPE != 1 && CommonIntgerParameter.FROM_TYPE != 3) {
            startActivity(new Intent(this, OrderActivity.class));
        }
        // finish runs on every path, so this screen never stays open after an unpaid result.
        finish();
    }
}

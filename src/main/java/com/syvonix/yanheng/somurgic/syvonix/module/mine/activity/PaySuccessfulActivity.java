/*
 * Shows the confirmation screen after a payment. On creation it posts EventBus notices and picks a
 * message template from static order state in CommonIntgerParameter, CommonStringParameter and
 * PayActivity. It fills that template with an optional points line and reports the purchase to
 * analytics. The points value CommonIntgerParameter.INTEGRAL_SHENGJI is read here and reset to 0
 * in onDestroy, so it has to be set before this screen starts. The back and return buttons close
 * every activity registered with ActivityManager, and the check button opens the order details for
 * CommonStringParameter.PAY_ORDER_CODE. The hardware back key is swallowed, and EventBus code 2000
 * closes the screen.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.OrderinfoActivity;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.api.common.CommonStringParameter;
import com.syvonix.yanheng.somurgic.ui.exchange.evnet.UpdateOrderEvent;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.SyvonixUtils;
import com.syvonix.yanheng.somurgic.utils.SwitchWebIntentUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.manager.ActivityManager;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;
import com.syvonix.yanheng.somurgic.wxapi.PayActivity;
import com.tendcloud.appcpa.TalkingDataAppCpa;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class PaySuccessfulActivity extends BaseActivity {
    @BindView(R.id.activity_paySuccess_back)
    AppCompatImageView activityPaySuccessBack;
    @BindView(R.id.activity_paySuccess_Title)
    RelativeLayout activityPaySuccessTitle;
    @BindView(R.id.activity_check_pay)
    AppCompatTextView activityCheckPay;
    @BindView(R.id.activity_bcak_mine)
    AppCompatTextView activityBcakMine;
    @BindView(R.id.success_content)
    AppCompatTextView success_content;
    @BindView(R.id.activity_bind_Text)
    AppCompatTextView activityBindText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_successful);
        ButterKnife.bind(this);
        // This is posted before the activity registers below, so this screen's own subscriber does
        // not receive code 1003.
        EventBus.getDefault().post(new EventBusTypeObject(1003, ""));
        String shengjibao = getIntent().getStringExtra("shengjibao");
        if (!SyvonixUtils.isNotificationEnabled(this)) {
        } else {
            SyvonixUtils.showDialogNotice(this, "打开消息通知，随时跟踪发货信息", "支付成功old");
        }
        // Pairs with unregister in onDestroy and is needed for onMessageEvent to see code 2000.
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new UpdateOrderEvent(CommonIntgerParameter.CODE_ORDER));
        Log.e("operationType>", "operationType>>" + getIntent().getIntExtra("operationType", 1));

        // The text stays empty unless points were earned, so each template's first %s receives ""
        // and no points line appears. For example, INTEGRAL_SHENGJI = 50 yields a blue "+50积分"
        // line and a TalkingData report with 50.
        String text = "";
        if (CommonIntgerParameter.INTEGRAL_SHENGJI != 0) {
            UmengPaySucessCount(CommonIntgerParameter.INTEGRAL_SHENGJI);
            text = "<font color='#1182f0'>+" + CommonIntgerParameter.INTEGRAL_SHENGJI + "积分" + "\r\n\n" + " </font>";

        }

        // Product 107 always takes the b template, whatever the operationType. The "shengjibao"
        // override further down sits only in the else branch, so it never applies to 107.
        if (CommonStringParameter.PRODUCT_ID == 107) {
            success_content.setText(Html.fromHtml(String.format(getResources().getString(R.string.pay_success_b_content), text, PayActivity.PRODUCT_NAME)));

        } else {
            // operationType defaults to 1 when the extra is missing, so an intent without it shows
            // pay_success_text. Each branch reads the extra again with the same default.
            if (getIntent().getIntExtra("operationType", 1) == 1) {
                success_content.setText(Html.fromHtml(String.format(getResources().getString(R.string.pay_success_text), text)));
            } else if (getIntent().getIntExtra("operationType", 1) == 2 || CommonStringParameter.PRODUCT_ID == 10) {
                // Card type "A" selects the a template; any other type gets the b template with
                // the product name.
                if (PayActivity.MCARD_TYPE.equals("A")) {
                    success_content.setText(Html.fromHtml(String.format(getResources().getString(R.string.pay_success_zuyuan_a_content), text)));
                } else {
                    success_content.setText(Html.fromHtml(String.format(getResources().getString(R.string.pay_success_b_content), text, PayActivity.PRODUCT_NAME)));

                }
            } else if (getIntent().getIntExtra("operationType", 1) == 0 || CommonStringParameter.PRODUCT_ID == 33 || CommonStringParameter.PRODUCT_ID == 34 || CommonStringParameter.PRODUCT_ID == 35) {
                if (PayActivity.MCARD_TYPE.equals("A")) {
                    success_content.setText(Html.fromHtml(String.format(getResources().getString(R.string.pay_success_a_content), text, PayActivity.PRODUCT_NAME)));
                } else {
                    success_content.setText(Html.fromHtml(String.format(getResources().getString(R.string.pay_success_b_content), text, PayActivity.PRODUCT_NAME)));

                }
            }
            // Runs after the branches above and overwrites what they set. The constant is on the
            // left, so a missing extra simply fails the test.
            if ("shengjibao".equals(shengjibao)) {

                success_content.setText(Html.fromHtml(String.format(getResources().getString(R.string.pay_success_b_content), text, PayActivity.PRODUCT_NAME)));
            }
        }
        // A JSONException from put is caught and printed, and the analytics event is still sent
        // with whatever obj holds.
        JSONObject obj = new JSONObject();
        try {
            obj.put("项目包名称", PayActivity.PRODUCT_NAME);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        ZhugeUtils.countBuy(obj, "【页面】基因-支付成功页");

        // Registering here lets ActivityManager.finishAll, called from the buttons, close this
        // screen together with the others.
        ActivityManager.addActivity(this);

        SwitchWebIntentUtils.onclickButtonInfo(12, CommonIntgerParameter.USER_MEMBER_ID, "升级页面-支付成功", null, null, null, null, TalkingDataAppCpa.getDeviceId(this), "android", null, CommonIntgerParameter.CODE_ORDER);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the points means a later visit does not show or report the same points again.
        CommonIntgerParameter.INTEGRAL_SHENGJI = 0;
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.activity_paySuccess_back, R.id.activity_check_pay, R.id.activity_bcak_mine})
    public void onViewClicked(View view) {
        // Taps that FastClickUtils judges too quick are ignored, which for example keeps the order
        // screen from opening twice.
        if (!FastClickUtils.isNotFastClick()) {
            return;
        }
        Intent intent = new Intent();
        switch (view.getId()) {
            // The back arrow and the return button behave alike: close all registered activities,
            // post code 9013, then finish.
            case R.id.activity_paySuccess_back:
                ActivityManager.finishAll();
                EventBus.getDefault().post(new EventBusTypeObject(9013, ""));
                finish();
                break;
            case R.id.activity_check_pay:
                intent.setClass(PaySuccessfulActivity.this, OrderinfoActivity.class);
                intent.putExtra("type", 8);
                intent.putExtra("order_code", CommonStringParameter.PAY_ORDER_CODE);
                startActivity(intent);
                break;
            case R.id.activity_bcak_mine:
                ActivityManager.finishAll();
                EventBus.getDefault().post(new EventBusTypeObject(9013, ""));
                finish();
                break;
        }
    }


    /**
     * Returning false for BACK without calling super skips the default back handling, so the user
     * leaves only through the on-screen buttons.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only code 2000 acts, by finishing; every other code is ignored.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusTypeObject event) {
        switch (event.getEventBusMsg()) {
            case 2000:
                finish();
                break;
        }
    }

    /**
     * Sends TalkingData a pay-success record for the current member and order, passing the points
     * value as the amount with "CNY" and "weixin". It then logs a type 8 button-info event for the
     * same order.
     */
    public void UmengPaySucessCount(int INTEGRAL_SHENGJI) {
        TalkingDataAppCpa.onOrderPaySucc("" + CommonIntgerParameter.USER_MEMBER_ID, CommonIntgerParameter.CODE_ORDER, INTEGRAL_SHENGJI, "CNY", "weixin");

        SwitchWebIntentUtils.onclickButtonInfo(8, CommonIntgerParameter.USER_MEMBER_ID, "【页面】支付成功页", null, null, null, null, TalkingDataAppCpa.getDeviceId(this), "android", null, CommonIntgerParameter.CODE_ORDER);

    }
}

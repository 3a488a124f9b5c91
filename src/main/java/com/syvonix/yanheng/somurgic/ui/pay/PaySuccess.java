/*
 * Shows the payment success screen. It displays the points earned, reports the payment to
 * analytics and posts EventBus events so other screens can react. The points text comes from the
 * "price" extra when that is non-zero and otherwise from the static INTEGRAL value. The order code
 * extra is kept for the order-detail button. The two home buttons and the back key post event 9013
 * and finish, while the order button opens OrderinfoActivity instead.
 */
package com.syvonix.yanheng.somurgic.ui.pay;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.OrderinfoActivity;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.ui.exchange.evnet.UpdateOrderEvent;
import com.syvonix.yanheng.somurgic.utils.SyvonixUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.manager.ActivityManager;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.yuyh.library.imgsel.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付成功界面
 */
public class PaySuccess extends BaseActivity {
    @BindView(R.id.tv_add_jifen)
    TextView tv_add_jifen;
    /**
     * Read from the launching intent; it is null if the extra was absent, and it is passed on
     * unchanged to the detail screen.
     */
    private String order_code;//订单号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        ButterKnife.bind(this);
        if(SyvonixUtils.isNotificationEnabled(this)){
            SyvonixUtils.showDialogNotice(this, "打开消息通知，随时跟踪发货信息", "支付成功");
        }
        int JIFEN_DINGDAN = getIntent().getIntExtra("price", 0);
        order_code = getIntent().getStringExtra("order_code");
        LogUtils.e("免费兑换>>222>>"+CommonIntgerParameter.CODE_ORDER);
        // With INTEGRAL=20 and price=0, the text shows "+20积分" and 20 is reported. With INTEGRAL=0
        // and price=50, this block still runs and reports 0, then the block below overwrites the
        // text with "+50积分".
        if (CommonIntgerParameter.INTEGRAL != 0 || JIFEN_DINGDAN != 0) {
            tv_add_jifen.setText("+" + CommonIntgerParameter.INTEGRAL + "积分");
            UmengPaySucessCount(CommonIntgerParameter.INTEGRAL);
        }
        if (JIFEN_DINGDAN != 0) {
            tv_add_jifen.setText("+" + JIFEN_DINGDAN + "积分");
        }

        // The order code here comes from the static CODE_ORDER, not from the order_code extra.
        EventBus.getDefault().post(new UpdateOrderEvent(CommonIntgerParameter.CODE_ORDER));

        ZhugeUtils.count("【页面】商城-支付成功页");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("用户分群", CommonIntgerParameter.USER_TYPE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ZhugeUtils.EventCount(jsonObject, "进入下单成功页");

        // Posts type 1003 with an empty payload to EventBus subscribers.
        EventBus.getDefault().post(new EventBusTypeObject<String>(1003, ""));
    }

    //TalkingData 支付成功统计
    public void UmengPaySucessCount(int inter) {
        Map<String, String> myUmengMap = new HashMap();
        // Passes the member id turned into a string, the static CODE_ORDER, the given value, the
        // currency code CNY and the label weixin.
        TalkingDataAppCpa.onOrderPaySucc(CommonIntgerParameter.USER_MEMBER_ID + "", CommonIntgerParameter.CODE_ORDER, inter, "CNY", "weixin");
    }

    //去订单详情
    @OnClick(R.id.activity_bind_confirm)
    public void toMyOrderActivity() {
        // Closes the tracked activities first, then opens the detail screen with type 8 and the
        // order code from the launching intent.
        ActivityManager.finishAll();
        LogUtils.e("order_code11>>"+order_code);
        Intent intent = new Intent(PaySuccess.this, OrderinfoActivity.class);
        intent.putExtra("type", 8);
        intent.putExtra("order_code", order_code);
        startActivity(intent);
        finish();
    }

    //回到首页
    @OnClick(R.id.tv_view_video)
    public void toGoHomeActivity() {
        ActivityManager.finishAll();
        EventBus.getDefault().post(new EventBusTypeObject<String>(9013, ""));
        finish();
    }

    //返回键回到首页
    @OnClick(R.id.im_comment_back)
    public void toGoHomeActivityFinish() {
        ActivityManager.finishAll();
        EventBus.getDefault().post(new EventBusTypeObject<String>(9013, ""));
        finish();
    }
    @Override
    public void onBackPressed() {
        // Unlike the two home buttons, this skips ActivityManager.finishAll and does not call
        // super; it only posts 9013 and finishes itself.
        EventBus.getDefault().post(new EventBusTypeObject<String>(9013, ""));
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the static INTEGRAL_SHENGJI value whenever this screen is destroyed, whichever
        // exit was taken.
        CommonIntgerParameter.INTEGRAL_SHENGJI = 0;
    }
}

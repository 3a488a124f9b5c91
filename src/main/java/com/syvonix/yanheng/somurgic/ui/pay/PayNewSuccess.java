/*
 * Shows the screen after a successful payment. On creation it binds views; when the shared
 * INTEGRAL value is nonzero, it shows the points earned and reports the paid order to TalkingData.
 * It then posts an UpdateOrderEvent with the shared order code, counts the page view, and sets the
 * title. The order button clears tracked activities and opens OrderActivity. The other two buttons
 * clear tracked activities and post event type 9013, while Back posts 9013 without clearing them.
 */
package com.syvonix.yanheng.somurgic.ui.pay;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.common.CommonIntgerParameter;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.OrderActivity;
import com.syvonix.yanheng.somurgic.ui.CommenTitleActivity;
import com.syvonix.yanheng.somurgic.ui.exchange.evnet.UpdateOrderEvent;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.manager.ActivityManager;
import com.tendcloud.appcpa.TalkingDataAppCpa;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class PayNewSuccess extends CommenTitleActivity {


    @BindView(R.id.tv_add_jifen)
    TextView tv_add_jifen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // A zero value skips both the points label and the payment report.
        if (CommonIntgerParameter.INTEGRAL != 0) {
            tv_add_jifen.setText("+" + CommonIntgerParameter.INTEGRAL + "积分");
            //上报支付成功
            UmengPaySucessCount(CommonIntgerParameter.INTEGRAL);
        }

        EventBus.getDefault().post(new UpdateOrderEvent(CommonIntgerParameter.CODE_ORDER));

        ZhugeUtils.count("【页面】商城-支付成功页");
        setTitle("下单成功");
    }

    //支付成功上报 TalkingData
    public void UmengPaySucessCount(int fare) {
        new HashMap<String, Object>();

        // Reports the member id and order code, with fare as the amount, in CNY, and "weixin" as
        // the payment channel.
        TalkingDataAppCpa.onOrderPaySucc("" + CommonIntgerParameter.USER_MEMBER_ID,
                CommonIntgerParameter.CODE_ORDER, fare, "CNY",
                "weixin");
    }


    @OnClick(R.id.activity_bind_confirm)
    public void toMyOrderActivity() {
        ActivityManager.finishAll();
        // Since finishAll runs first, OrderActivity starts on a cleared stack of tracked
        // activities, and then this screen closes.
        startActivity(new Intent(PayNewSuccess.this, OrderActivity.class));
        finish();
    }

    @OnClick(R.id.tv_view_video)
    public void toGoHomeActivity() {
        ActivityManager.finishAll();
        EventBus.getDefault().post(new EventBusTypeObject<>(9013, ""));
        finish();
    }

    @OnClick(R.id.im_comment_back)
    public void toGoHomeActivityFinish() {
        ActivityManager.finishAll();
        EventBus.getDefault().post(new EventBusTypeObject<>(9013, ""));
        finish();
    }

    /**
     * Unlike the buttons, Back does not call finishAll, so any earlier tracked activities stay
     * open.
     */
    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new EventBusTypeObject<>(9013, ""));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared INTEGRAL_SHENGJI value when this screen is destroyed; INTEGRAL itself
        // is not touched here.
        CommonIntgerParameter.INTEGRAL_SHENGJI = 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_new_success;
    }


}

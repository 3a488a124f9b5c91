/*
 * Shows the result screen after a points exchange, filling the shared success layout according to
 * the "card" and "show_type" intent extras. onCreate sets the labels, and the two bottom buttons
 * later branch on the label text they display, so the YOUHUI case changes where they lead. The
 * three click handlers call ActivityManager.finishAll, with which onCreate registers this
 * activity, and the back key and back icon both post EventBus event 9013.
 */
package com.syvonix.yanheng.somurgic.ui.exchange.detailorder;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.InspectionVoucherActivity;
import com.syvonix.yanheng.somurgic.ui.exchange.ExchangeHistoryActivity;
import com.syvonix.yanheng.somurgic.ui.exchange.ExchangeShopActivity;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.utils.manager.ActivityManager;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;

import org.greenrobot.eventbus.EventBus;

public class ExChangeSuccessActivity extends BaseActivity {
    @BindView(R.id.tv_add_jifen)
    TextView tv_add_jifen;
    /**
     * Read from the "show_type" extra with a default of 0. Only ZHOUBIAN uses it: 1 and 2 choose
     * the shipping message, and any other value leaves the text unchanged.
     */
    private int show_type;
    @BindView(R.id.tv_success)
    TextView tv_success;
    @BindView(R.id.tv_success_content)
    TextView tv_success_content;
    @BindView(R.id.tv_comment_title)
    TextView tv_comment_title;
    @BindView(R.id.tv_view_video)
    TextView tv_view_video;
    @BindView(R.id.activity_bind_confirm)
    TextView activity_bind_confirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        ButterKnife.bind(this);
        // These defaults hold for every card value except YOUHUI, which overwrites both button
        // labels below.
        activity_bind_confirm.setText("兑换历史");
        tv_success.setText("兑换成功！");
        tv_view_video.setText("回到积分商城");

        String card = getIntent().getStringExtra("card");
        show_type = getIntent().getIntExtra("show_type", 0);
        // The pay_success templates are reused here. replace removes their order-paid sentence
        // before String.format fills the placeholders, and "" blanks the first placeholder.
        String zuyanContent = getResources().getString(R.string.pay_success_zuyuan_a_content).replace("恭喜，您的订单已支付成功！", "");
        String bContent = getResources().getString(R.string.pay_success_b_content).replace("恭喜，您的订单已支付成功！", "");
        // card must be present, because switching on a null String throws NullPointerException. A
        // value outside the listed cases matches nothing and leaves tv_success_content as the
        // layout has it.
        switch (card) {
            case "A":
                tv_success_content.setText(String.format(zuyanContent, ""));
                break;
            case "B":
                tv_success_content.setText(String.format(bContent, "", "祖源升级包"));
                break;
            case "YOUHUI":
                tv_success_content.setText("优惠券已发放至您的账户～");
                tv_view_video.setText("查看优惠券");
                activity_bind_confirm.setText("回到首页");

                break;
            case "ZHOUBIAN":
                if (show_type == 2) {
                    tv_success_content.setText("我们将尽快为您发货～");
                } else if (show_type == 1) {
                    tv_success_content.setText("积分兑换商品于每周五统一发货～～");
                }
                break;
        }
        tv_comment_title.setText("兑换成功");
        ActivityManager.addActivity(this);
        ZhugeUtils.count("【页面】我的积分-兑换成功页");
    }

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new EventBusTypeObject<>(9013, ""));
        finish();
    }

    @OnClick(R.id.activity_bind_confirm)
    public void toMyOrderActivity() {
        // Branches on the label that onCreate set, which is "回到首页" only for the YOUHUI card. Only
        // the else branch calls finish() directly, and both branches then call finishAll.
        if (activity_bind_confirm.getText().equals("回到首页")) {
            startActivity(new Intent(this, ExchangeShopActivity.class));
        } else {
            startActivity(new Intent(this, ExchangeHistoryActivity.class));
            finish();
        }
        ActivityManager.finishAll();
    }

    @OnClick(R.id.tv_view_video)
    public void toGoHomeActivity() {
        // Makes the same label-driven choice: the coupon label comes only from the YOUHUI case,
        // and otherwise event 9013 is posted instead of starting an activity.
        if (tv_view_video.getText().toString().equals("查看优惠券")) {
            Intent intent = new Intent(this, InspectionVoucherActivity.class);
            intent.putExtra("loginInfo", BaseFragment.getLoginInfo());
            startActivity(intent);
        } else {
            EventBus.getDefault().post(new EventBusTypeObject<>(9013, ""));
        }
        ActivityManager.finishAll();
        finish();
    }

    @OnClick(R.id.im_comment_back)
    public void toGoHomeActivityFinish() {
        ActivityManager.finishAll();
        EventBus.getDefault().post(new EventBusTypeObject<>(9013, ""));
        finish();
    }

}

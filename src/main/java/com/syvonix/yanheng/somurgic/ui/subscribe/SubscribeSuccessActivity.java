/*
 * Shows the current state of a return-shipping booking for the sample passed in as the "sample_sn"
 * extra, and lets the user cancel it. onCreate binds views, reads the intent extras, builds the
 * dialog and help link, and then requests the booking status. The status response decides which
 * state the screen shows: booked, which shows the cancel button, or in transit, which hides it.
 * Confirming in CancelDialog sends a cancel request keyed by mail_no. mail_no starts as an intent
 * extra and may be replaced by the status response. Back navigation depends on the "from" extra,
 * and onDestroy disposes the status request.
 */
package com.syvonix.yanheng.somurgic.ui.subscribe;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.SendBean;
import com.syvonix.yanheng.somurgic.api.bean.base.BaseBean;
import com.syvonix.yanheng.somurgic.api.bean.common.EventBusTypeObject;
import com.syvonix.yanheng.somurgic.api.manager.APIManager;
import com.syvonix.yanheng.somurgic.calendar.calendarlibrary.utils.ToastUtil;
import com.syvonix.yanheng.somurgic.syvonix.SyvonixActivity;
import com.syvonix.yanheng.somurgic.ui.CommenTitleActivity;
import com.syvonix.yanheng.somurgic.utils.SyvonixUtils;
import com.syvonix.yanheng.somurgic.utils.ZhugeUtils;
import com.syvonix.yanheng.somurgic.view.CancelDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * 快递预约成功活动界面
 */
public class SubscribeSuccessActivity extends CommenTitleActivity {


    /**
     * Value of the "from" extra that makes back and the title back button finish this screen
     * instead of opening SyvonixActivity.
     */
    public static final int FROM_BIND = 2000;

    @BindView(R.id.subscribe_success_iv)
    ImageView subscribeSuccessIv;
    @BindView(R.id.subscribe_success_return_home)
    TextView subscribeSuccessReturnHome;
    @BindView(R.id.subscribe_success_cancel)
    TextView subscribeSuccessCancel;
    @BindView(R.id.subscribe_suc_work_phone)
    TextView subscribeSucWorkPhone;
    @BindView(R.id.subscribe_success_dis)
    TextView subscribeSuccessDis;
    @BindView(R.id.subscribe_success_order_id)
    TextView subscribeSuccessOrderId;
    @BindView(R.id.subscribe_success_fetch)
    TextView subscribe_success_fetch;


    /**
     * Key for the status request in initDataNet, so initData must set it before initView runs.
     */
    private String sample_sn;
    private int from;
    /**
     * Starts as the "mail_no" extra. A 200 status response overwrites it, and cancelSubscribe
     * sends whatever value it holds when the user confirms.
     */
    private String mail_no;
    private CancelDialog cancelDialog;
    private AlertDialog.Builder builder;
    /**
     * Holds the status request's subscription so onDestroy can dispose it and late responses stop
     * updating views.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private String phoneText = "遇到问题?";


    /**
     * @param savedInstanceState 初始化
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView and setControl, which both use the bound views.
        // initData must come before initView, because initView starts the request that reads
        // sample_sn.
        ButterKnife.bind(this);
        initData();
        initView();
        setControl();
        ZhugeUtils.count("【页面】回寄状态页");
    }

    private void initData() {
        Intent intent = getIntent();
        if (null != intent) {
            mail_no = intent.getStringExtra("mail_no");
            sample_sn = intent.getStringExtra("sample_sn");
            // A missing "from" extra defaults to 0, so back and the title back button open
            // SyvonixActivity instead of closing this screen.
            from = intent.getIntExtra("from", 0);
        }
    }

    private void setControl() {
        // Same branching as onKeyDown, applied to the back image inherited from
        // CommenTitleActivity.
        mBackImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断从哪里跳转过来，从哪里跳转过来就返回哪里
                if (FROM_BIND == from) {
                    finish();
                } else {
                    Intent intent = new Intent(SubscribeSuccessActivity.this, SyvonixActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Opens SyvonixActivity without calling finish() here.
        subscribeSuccessReturnHome.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ZhugeUtils.count("回寄状态页-回到首页");
                Intent intent = new Intent(SubscribeSuccessActivity.this, SyvonixActivity.class);
                startActivity(intent);
            }
        });
        // The dialog's texts and confirm listener are set again on each click. Only the right
        // button leads to cancelSubscribe.
        subscribeSuccessCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelDialog.setTitleText("取消快递预约？");
                cancelDialog.setContentText("确认取消后你可以进入预约回寄页面再次发起新的回寄订单。");
                cancelDialog.setLeftBtnText("取消");
                cancelDialog.setRightBtnText("确认");
                cancelDialog.setRightBtnClickListener(new CancelDialog.onRightBtnClcikListener() {
                    @Override
                    public void onRightBtnClcik() {
                        cancelSubscribe();
                    }
                });
                cancelDialog.show();
            }
        });

    }

    private void initView() {
        setTitle("回寄状态");
        // The dialog is created here, before setControl attaches the listener that shows it.
        cancelDialog = new CancelDialog(SubscribeSuccessActivity.this);
        builder = new AlertDialog.Builder(SubscribeSuccessActivity.this);
        builder.setIcon(R.mipmap.icon).setTitle(R.string.app_name);
        // Must run before initDataNet, so the span wraps the layout's own text.
        setTextBlue(subscribeSucWorkPhone, phoneText);
        initDataNet();
    }

    /**
     * The only path that makes the cancel button visible. The order line uses mail_no as just set
     * from the response.
     */
    private void steViewSuc(String remark) {
        ZhugeUtils.count("预约回寄页-立即预约（成功）");
        subscribeSuccessDis.setText("预约成功");
        subscribeSuccessIv.setImageResource(R.drawable.subscribe_icon_success);
        subscribeSuccessOrderId.setText("快递单号：" + mail_no);
        subscribeSuccessCancel.setVisibility(View.VISIBLE);
        subscribe_success_fetch.setText(remark);
    }

    /**
     * 获取状态
     */

    private void initDataNet() {
        /**
         * 响应码	描述
         * 200	正常
         */
        APIManager.getApiManagerInstance().getSubscribeStateService(new Observer<BaseBean<SendBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(BaseBean<SendBean> sendBeanBaseBean) {
                // Example: status 200 with opcode 0 shows booked. Status 200 with opcode 1 and
                // mail_no "无" hides the order line and shows in transit. Status 600 shows in
                // transit with the message. Any other status only toasts and leaves the layout's
                // defaults.
                if (sendBeanBaseBean.getStatus() == 200) {
                    // opcode 为 0 时显示预约成功，否则显示运输中
                    SendBean bean = sendBeanBaseBean.getData();
                    mail_no = bean.getMail_no();
                    if (bean.getOpcode() == 0) {
                        steViewSuc(bean.getRemark());
                    } else {
                        if ("无".equals(mail_no)) {
                            subscribeSuccessOrderId.setVisibility(View.GONE);
                        } else {
                            subscribeSuccessOrderId.setText("快递单号：" + mail_no);
                        }
                        subscribeSuccessIv.setImageResource(R.drawable.subscribe_icon_success_transport);
                        subscribeSuccessDis.setText("运输中");
                        subscribeSuccessCancel.setVisibility(View.GONE);
                        subscribe_success_fetch.setText(bean.getRemark());
                    }
                } else if (sendBeanBaseBean.getStatus() == 600) {
                    subscribeSuccessIv.setImageResource(R.drawable.subscribe_icon_success_transport);
                    subscribeSuccessOrderId.setText("快递单号：" + mail_no);
                    subscribeSuccessDis.setText("运输中");
                    subscribeSuccessCancel.setVisibility(View.GONE);
                    subscribe_success_fetch.setText(sendBeanBaseBean.getMsg());
                } else {
                    ToastUtil.showToast(SubscribeSuccessActivity.this, sendBeanBaseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure the screen keeps its layout defaults, and the cancel button's
                // visibility is not changed.
                ToastUtil.showToast(SubscribeSuccessActivity.this, "获取回寄状态失败，请稍后重试");
            }

            @Override
            public void onComplete() {

            }
        }, sample_sn);
    }

    /**
     * Span for the help text. A tap counts an event and opens a help page through
     * SyvonixUtils.intentCommentWeb. updateDrawState replaces the default link style with
     * underlined black_light text.
     */
    private class TextClick extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            ZhugeUtils.count("回寄状态页-遇到问题");
            SyvonixUtils.intentCommentWeb(mContext, "https://help.example:8500/2017/app15/html/agreement/expressPro.html");
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            int color = mContext.getResources().getColor(R.color.black_light);
            ds.setUnderlineText(true);
            ds.setColor(color);
        }
    }

    /**
     * 设置文字点击蓝
     *
     * @param name
     * @param text
     */
    private void setTextBlue(TextView name, String text) {
        // A transparent highlight hides the press background. LinkMovementMethod is what routes
        // taps to the ClickableSpan. The span covers the view's current text from index 0 to its
        // length.
        name.setHighlightColor(Color.TRANSPARENT);
        String info = name.getText().toString();
        SpannableStringBuilder style = new SpannableStringBuilder(info);
        int s1_length = info.length();
        name.setMovementMethod(LinkMovementMethod.getInstance());
        style.setSpan(new TextClick(), 0, s1_length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        name.setText(style);
    }

    /**
     * 取消预约
     */
    private void cancelSubscribe() {
        // On status 200, posts an EventBusTypeObject with code 10000 and an empty payload for
        // other subscribers, then opens SyvonixActivity. The success event is counted only in this
        // case, and other statuses show the server message.
        APIManager.getApiManagerInstance().cancleSubscribeService(new Observer<BaseBean<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<Object> objectBaseBean) {
                if (objectBaseBean.getStatus() == 200) {
                    EventBus.getDefault().post(new EventBusTypeObject<>(10000, ""));
                    Intent intent = new Intent(SubscribeSuccessActivity.this, SyvonixActivity.class);
                    startActivity(intent);
                    ToastUtil.showToast(SubscribeSuccessActivity.this, "取消快递预约成功");
                    // 成功取消计数
                    ZhugeUtils.count("回寄状态页-取消预约");
                } else {
                    ToastUtil.showToast(SubscribeSuccessActivity.this, objectBaseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(SubscribeSuccessActivity.this, "取消快递预约失败，请稍后重试");
            }

            @Override
            public void onComplete() {

            }
        }, mail_no);
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every ID bound in SubscribeSuccessActivity_ViewBinding, or
        // findRequiredViewAsType fails during onCreate.
        return R.layout.activity_subscribe_success;
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops status callbacks from reaching views of a
        // destroyed activity.
        disposables.dispose();
        super.onDestroy();
        ZhugeUtils.count("回寄状态页-返回");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed by returning true. When not FROM_BIND, SyvonixActivity is started
        // and this activity is not finished.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (FROM_BIND == from) {
                finish();
            } else {
                startActivity(new Intent(SubscribeSuccessActivity.this, SyvonixActivity.class));
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}

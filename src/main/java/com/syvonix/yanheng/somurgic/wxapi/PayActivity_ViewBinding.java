/*
 * Binds PayActivity's view fields to views found under a root view and attaches click handlers to
 * the back button, the confirm-payment button, the WXPay row, the ZhiFuBao row and the tv_qijian
 * view. The constructor looks up each view by resource ID, failing if a required one is absent or
 * has the wrong type. Each view that gets a listener is also kept in a field of this class so that
 * unbind can detach it. unbind must run once only: it nulls the target's fields, clears the five
 * listeners and drops the target, and a second call throws. Clicks on the WXPay row reach both
 * onViewClicked and payType.
 */
package com.syvonix.yanheng.somurgic.wxapi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class PayActivity_ViewBinding implements Unbinder {
    private PayActivity target;
    /**
     * Views that carry click listeners, kept only so unbind can remove them; the ZhiFuBao row and
     * tv_qijian have no field on the target, so these are their sole references here.
     */
    private View backView;
    private View confirmPaymentView;
    private View wxPayLayoutView;
    private View zhiFuBaoLayoutView;
    private View qijianView;

    @UiThread
    public PayActivity_ViewBinding(PayActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayActivity_ViewBinding(final PayActivity target, View source) {
        this.target = target;

        View view;
        //返回
        view = Utils.findRequiredView(source, R.id.activity_pay_back, "field 'activityPayBack' and method 'onViewClicked'");
        // castView throws if the found view is not an AppCompatImageView, so the layout type must
        // match the field type.
        target.activityPayBack = Utils.castView(view, R.id.activity_pay_back, "field 'activityPayBack'", AppCompatImageView.class);
        backView = view;
        // The debouncing listener drops a second click delivered before the main thread re-enables
        // clicks, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        //"订单编号"
        target.activityPayOrderText = Utils.findRequiredViewAsType(source, R.id.activity_pay_orderText, "field 'activityPayOrderText'", AppCompatTextView.class);
        target.activityPayTitle = Utils.findRequiredViewAsType(source, R.id.activity_pay_Title, "field 'activityPayTitle'", RelativeLayout.class);
        target.activityPayImg = Utils.findRequiredViewAsType(source, R.id.activity_pay_img, "field 'activityPayImg'", AppCompatImageView.class);
        //基因内容
        target.activityPayGeneContent = Utils.findRequiredViewAsType(source, R.id.activity_pay_geneContent, "field 'activityPayGeneContent'", AppCompatTextView.class);
        //个人生活信息
        target.activityPayLifeContent = Utils.findRequiredViewAsType(source, R.id.activity_pay_LifeContent, "field 'activityPayLifeContent'", AppCompatTextView.class);
        //总计
        target.activityPayTotal = Utils.findRequiredViewAsType(source, R.id.activity_pay_total, "field 'activityPayTotal'", AppCompatTextView.class);
        //实付款金额
        target.activityPayMoney = Utils.findRequiredViewAsType(source, R.id.activity_pay_money, "field 'activityPayMoney'", AppCompatTextView.class);
        target.activityPayRelativeLayout = Utils.findRequiredViewAsType(source, R.id.activity_pay_RelativeLayout, "field 'activityPayRelativeLayout'", RelativeLayout.class);
        //微信支付微信信息
        target.activityWXPayWxInfo = Utils.findRequiredViewAsType(source, R.id.activity_WXPay_wxInfo, "field 'activityWXPayWxInfo'", AppCompatTextView.class);
        //支付宝支付
        target.activityZhiFuBaoPay = Utils.findRequiredViewAsType(source, R.id.activity_ZhiFuBaoPay, "field 'activityZhiFuBaoPay'", AppCompatTextView.class);
        //支付宝支付图标
        target.activityZhiFuBaoPayImg = Utils.findRequiredViewAsType(source, R.id.activity_ZhiFuBaoPay_Img, "field 'activityZhiFuBaoPayImg'", AppCompatImageView.class);
        //确认支付
        view = Utils.findRequiredView(source, R.id.activity_pay_ConfirmPayment, "field 'activityPayConfirmPayment' and method 'onViewClicked'");
        target.activityPayConfirmPayment = Utils.castView(view, R.id.activity_pay_ConfirmPayment, "field 'activityPayConfirmPayment'", AppCompatButton.class);
        confirmPaymentView = view;
        // Same debouncing as the back button, which limits a fast double tap on confirm payment to
        // a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        //微信支付选项卡
        view = Utils.findRequiredView(source, R.id.activity_WXPay_RelativeLayout, "field 'activityWXPayRelativeLayout', method 'onViewClicked', and method 'payType'");
        target.activityWXPayRelativeLayout = Utils.castView(view, R.id.activity_WXPay_RelativeLayout, "field 'activityWXPayRelativeLayout'", RelativeLayout.class);
        wxPayLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onViewClicked runs first, then payType, both with the same row view; reordering
                // changes which handler sees the click first.
                target.onViewClicked(p0);
                target.payType(p0);
            }
        });

        //"微信支付"的Check
        target.cb_ischecked = Utils.findRequiredViewAsType(source, R.id.cb_ischecked, "field 'cb_ischecked'", CheckBox.class);

        // The two checkboxes and the qijian layout are only bound, with no listeners, so unbind
        // just nulls them.
        target.cb_ischecked_qijian = Utils.findRequiredViewAsType(source, R.id.cb_ischecked_qijian, "field 'cb_ischecked_qijian'", CheckBox.class);
        target.rv_qijian = Utils.findRequiredViewAsType(source, R.id.rv_qijian, "field 'rv_qijian'", RelativeLayout.class);

        //支付宝支付
        view = Utils.findRequiredView(source, R.id.activity_ZhiFuBaoPay_RelativeLayout, "method 'onViewClicked'");
        zhiFuBaoLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // tv_qijian goes to payType only, unlike the WXPay row, which also calls onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_qijian, "method 'payType'");
        qijianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.payType(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PayActivity target = this.target;
        // target doubles as the bound flag: null means unbind already ran, so a second call throws
        // instead of failing on the nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityPayBack = null;
        target.activityPayOrderText = null;
        target.activityPayTitle = null;

        target.activityPayImg = null;
        target.activityPayGeneContent = null;
        target.activityPayLifeContent = null;

        target.activityPayTotal = null;
        target.activityPayMoney = null;
        target.activityPayRelativeLayout = null;

        target.activityWXPayWxInfo = null;
        target.activityZhiFuBaoPay = null;
        target.activityZhiFuBaoPayImg = null;

        target.activityPayConfirmPayment = null;
        target.activityWXPayRelativeLayout = null;
        target.cb_ischecked = null;
        target.cb_ischecked_qijian = null;
        target.rv_qijian = null;

        // The listeners capture target, so they are removed here as well; otherwise the views
        // would still reach the activity after unbind.
        backView.setOnClickListener(null);
        backView = null;
        confirmPaymentView.setOnClickListener(null);
        confirmPaymentView = null;
        wxPayLayoutView.setOnClickListener(null);
        wxPayLayoutView = null;
        zhiFuBaoLayoutView.setOnClickListener(null);
        zhiFuBaoLayoutView = null;
        qijianView.setOnClickListener(null);
        qijianView = null;
    }
}

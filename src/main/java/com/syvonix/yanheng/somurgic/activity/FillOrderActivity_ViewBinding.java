/*
 * Binds FillOrderActivity's order form to the activity's fields and connects nine clickable views
 * to two handlers. Six views that are also activity fields (back image, place-order button, coupon
 * row, seven-days text, agreement text, invoice text) send clicks to onViewClicked. Three views
 * (tv_fuwu, tv_yinsi, tv_shuju) are found by id only, with no activity field, and send clicks to
 * intentWebview, which receives the clicked view cast to TextView. Every clickable view is also
 * kept here so that unbind can remove its listener after nulling the thirty-seven activity fields.
 * The constructor runs on the UI thread once the layout is inflated, and unbind may run only once.
 */
package com.syvonix.yanheng.somurgic.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class FillOrderActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. It is non-null until unbind, which treats null as proof
     * that the bindings were already cleared.
     */
    private FillOrderActivity target;

    /**
     * These six views were given onViewClicked listeners and are kept only so that unbind can
     * detach them.
     */
    private View view2131296493;
    private View view2131296496;
    private View view2131296503;
    private View view2131296492;
    private View view2131296494;
    private View view2131296487;
    /**
     * These three link views have no field in the activity. This object holds the only
     * binding-side reference that is needed to clear their listeners.
     */
    private View tvFuwuView;
    private View tvYinsiView;
    private View tvShujuView;


    @UiThread
    public FillOrderActivity_ViewBinding(FillOrderActivity target) {
        // The window's decor view is the search root, so the content view must already be set
        // before this constructor is called.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FillOrderActivity_ViewBinding(final FillOrderActivity target, View source) {
        this.target = target;

        // A temporary reused for each clickable view, so that one lookup serves both the field
        // cast and the listener registration.
        View view;
        view = Utils.findRequiredView(source, R.id.activity_fillOrder_back, "field 'activityFillOrderBack' and method 'onViewClicked'");
        target.activityFillOrderBack = Utils.castView(view, R.id.activity_fillOrder_back, "field 'activityFillOrderBack'", AppCompatImageView.class);
        view2131296493 = view;
        // DebouncingOnClickListener shares a single enabled flag across all its instances. Once a
        // click fires, further clicks on any bound view are ignored until a posted main-thread
        // task re-enables the flag. For example, tapping the back image and place order in the
        // same frame runs only the first tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // This listener captures the final target, which is why unbind clears it.
                target.onViewClicked(p0);
            }
        });
        // Display-only views with no listeners are found and cast in one step and are held only by
        // the activity.
        target.activityFillOrderText = Utils.findRequiredViewAsType(source, R.id.activity_fillOrder_Text, "field 'activityFillOrderText'", AppCompatTextView.class);
        target.activityFillOrderTitle = Utils.findRequiredViewAsType(source, R.id.activity_fillOrder_Title, "field 'activityFillOrderTitle'", RelativeLayout.class);
        target.activityFillOrderImg = Utils.findRequiredViewAsType(source, R.id.activity_fillOrder_img, "field 'activityFillOrderImg'", AppCompatImageView.class);
        target.activityFillOrderGeneContent = Utils.findRequiredViewAsType(source, R.id.activity_fillOrder_geneContent, "field 'activityFillOrderGeneContent'", AppCompatTextView.class);
        target.activityFillOrderMoney = Utils.findRequiredViewAsType(source, R.id.activity_fillOrder_money, "field 'activityFillOrderMoney'", AppCompatTextView.class);
        target.activityFillOrderMoneyOld = Utils.findRequiredViewAsType(source, R.id.activity_fillOrder_money_old, "field 'activityFillOrderMoneyOld'", AppCompatTextView.class);
        target.activityFillOrderLifeContent = Utils.findRequiredViewAsType(source, R.id.activity_fillOrder_LifeContent, "field 'activityFillOrderLifeContent'", AppCompatTextView.class);
        target.activityFillOrderLifeContentMoney = Utils.findRequiredViewAsType(source, R.id.activity_fillOrder_LifeContentMoney, "field 'activityFillOrderLifeContentMoney'", AppCompatTextView.class);
        target.activityFillOrderPeople = Utils.findRequiredViewAsType(source, R.id.activity_fillOrder_people, "field 'activityFillOrderPeople'", AppCompatTextView.class);
        // The minus and add controls are bound as TextViews without a listener in this binding.
        target.activityFillOrderMinus = Utils.findRequiredViewAsType(source, R.id.activity_fillOrder_minus, "field 'activityFillOrderMinus'", TextView.class);
        target.activityFillOrderBuyNum = Utils.findRequiredViewAsType(source, R.id.activity_fillOrder_buyNum, "field 'activityFillOrderBuyNum'", AppCompatTextView.class);
        target.activityFillOrderAdd = Utils.findRequiredViewAsType(source, R.id.activity_fillOrder_Add, "field 'activityFillOrderAdd'", TextView.class);
        target.activityFillOrderRelativeLayout = Utils.findRequiredViewAsType(source, R.id.activity_fillOrder_RelativeLayout, "field 'activityFillOrderRelativeLayout'", RelativeLayout.class);
        target.activityFillOrderTotalMoney = Utils.findRequiredViewAsType(source, R.id.activity_fillOrder_totalMoney, "field 'activityFillOrderTotalMoney'", AppCompatTextView.class);
        // The place-order button shares onViewClicked with the other five field-backed click
        // targets, so the handler must distinguish them by the view it receives.
        view = Utils.findRequiredView(source, R.id.activity_fillOrder_placeOrder, "field 'activityFillOrderPlaceOrder' and method 'onViewClicked'");
        target.activityFillOrderPlaceOrder = Utils.castView(view, R.id.activity_fillOrder_placeOrder, "field 'activityFillOrderPlaceOrder'", AppCompatButton.class);
        view2131296496 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.activityFillOrderCoupon = Utils.findRequiredViewAsType(source, R.id.activity_fillOrder_coupon, "field 'activityFillOrderCoupon'", AppCompatTextView.class);
        target.activityFillOrderCouponPrice = Utils.findRequiredViewAsType(source, R.id.activity_fillOrder_coupon_price, "field 'activityFillOrderCouponPrice'", AppCompatTextView.class);
        // The coupon row is cast to RelativeLayout, so the whole row is the click target, not only
        // its text.
        view = Utils.findRequiredView(source, R.id.activity_fillOrder_coupon_priceIn, "field 'activityFillOrderCouponPriceIn' and method 'onViewClicked'");
        target.activityFillOrderCouponPriceIn = Utils.castView(view, R.id.activity_fillOrder_coupon_priceIn, "field 'activityFillOrderCouponPriceIn'", RelativeLayout.class);
        view2131296503 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_fillOrder_seven_days_tv, "field 'activityFillOrderSevenDaysTv' and method 'onViewClicked'");
        target.activityFillOrderSevenDaysTv = Utils.castView(view, R.id.activity_fillOrder_seven_days_tv, "field 'activityFillOrderSevenDaysTv'", AppCompatTextView.class);
        view2131296492 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_fillOrder_user_agreement_ll, "field 'activityFillOrderUserAgreementLl' and method 'onViewClicked'");
        // This field is cast to TextView, so the view with this id in the layout must be a
        // TextView or a subclass of it for castView to succeed.
        target.activityFillOrderUserAgreementLl = Utils.castView(view, R.id.activity_fillOrder_user_agreement_ll, "field 'activityFillOrderUserAgreementLl'", TextView.class);
        view2131296494 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The agreement checkbox gets no listener here; only the field is assigned.
        target.activityFillOrderUserAgreementCb = Utils.findRequiredViewAsType(source, R.id.activity_fillOrder_user_agreement_cb, "field 'activityFillOrderUserAgreementCb'", CheckBox.class);
        target.fragementlayout = Utils.findRequiredViewAsType(source, R.id.fragement_fillorder, "field 'fragementlayout'", FrameLayout.class);
        target.addandminusrelativeLayout = Utils.findRequiredViewAsType(source, R.id.addandminus_layout_fillorder, "field 'addandminusrelativeLayout'", LinearLayout.class);
        target.alldiscountsLayout = Utils.findRequiredViewAsType(source, R.id.all_discounts_layout_fillorder, "field 'alldiscountsLayout'", LinearLayout.class);
        target.manjianImg = Utils.findRequiredViewAsType(source, R.id.manjian_imageview_fillorder, "field 'manjianImg'", AppCompatImageView.class);
        target.manjianInfoTv = Utils.findRequiredViewAsType(source, R.id.manijanInfo_textview_fillorder, "field 'manjianInfoTv'", AppCompatTextView.class);
        target.realpayTv = Utils.findRequiredViewAsType(source, R.id.realpay_textview_fillorder, "field 'realpayTv'", AppCompatTextView.class);
        target.reductionTv = Utils.findRequiredViewAsType(source, R.id.reduction_textview_fillorder, "field 'reductionTv'", AppCompatTextView.class);
        target.couponTv = Utils.findRequiredViewAsType(source, R.id.coupon_textview_fillorder, "field 'couponTv'", AppCompatTextView.class);
        // A second set of minus, count and add controls, bound the same way as the first set and
        // also without listeners.
        target.activityFillOrderMinus2 = Utils.findRequiredViewAsType(source, R.id.activity_fillOrder_minus2, "field 'activityFillOrderMinus2'", TextView.class);
        target.activityFillOrderBuyNum2 = Utils.findRequiredViewAsType(source, R.id.activity_fillOrder_buyNum2, "field 'activityFillOrderBuyNum2'", AppCompatTextView.class);
        target.activityFillOrderAdd2 = Utils.findRequiredViewAsType(source, R.id.activity_fillOrder_Add2, "field 'activityFillOrderAdd2'", TextView.class);
        target.childLayout = Utils.findRequiredViewAsType(source, R.id.child_layout_fillorder, "field 'childLayout'", LinearLayout.class);
        // The Switch and the layouts around it are bound as plain fields; this binding attaches no
        // change listener to the switch.
        target.childSwitch = Utils.findRequiredViewAsType(source, R.id.child_switch_fillorder, "field 'childSwitch'", Switch.class);
        target.childNumLayout = Utils.findRequiredViewAsType(source, R.id.childnum_layout_fillorder, "field 'childNumLayout'", RelativeLayout.class);
        // The field is named invoiceTv while the id is activity_fillOrder_invoice; castView checks
        // only that the view is an AppCompatTextView.
        view = Utils.findRequiredView(source, R.id.activity_fillOrder_invoice, "field 'invoiceTv' and method 'onViewClicked'");
        target.invoiceTv = Utils.castView(view, R.id.activity_fillOrder_invoice, "field 'invoiceTv'", AppCompatTextView.class);
        view2131296487 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The lookup is still required even though only a method is bound, so a missing tv_fuwu
        // makes the whole binding fail just as a missing field would.
        view = Utils.findRequiredView(source, R.id.tv_fuwu, "method 'intentWebview'");
        tvFuwuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // castParam checks that the clicked view is a TextView before calling
                // intentWebview. If it is not, it throws IllegalStateException naming doClick and
                // intentWebview. All three link views share this handler and differ only in the
                // view passed.
                target.intentWebview(Utils.castParam(p0, "doClick", 0, "intentWebview", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yinsi, "method 'intentWebview'");
        tvYinsiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.intentWebview(Utils.castParam(p0, "doClick", 0, "intentWebview", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shuju, "method 'intentWebview'");
        tvShujuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.intentWebview(Utils.castParam(p0, "doClick", 0, "intentWebview", 0, TextView.class));
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied into a local so that its fields can be cleared after this.target is
        // nulled. That early null is what the check relies on to reject a repeated call.
        FillOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All thirty-seven fields set by the constructor are nulled, including those that never
        // got a listener.
        target.activityFillOrderBack = null;
        target.activityFillOrderText = null;
        target.activityFillOrderTitle = null;
        target.activityFillOrderImg = null;
        target.activityFillOrderGeneContent = null;
        target.activityFillOrderMoney = null;
        target.activityFillOrderMoneyOld = null;
        target.activityFillOrderLifeContent = null;
        target.activityFillOrderLifeContentMoney = null;
        target.activityFillOrderPeople = null;
        target.activityFillOrderMinus = null;
        target.activityFillOrderBuyNum = null;
        target.activityFillOrderAdd = null;
        target.activityFillOrderRelativeLayout = null;
        target.activityFillOrderTotalMoney = null;
        target.activityFillOrderPlaceOrder = null;
        target.activityFillOrderCoupon = null;
        target.activityFillOrderCouponPrice = null;
        target.activityFillOrderCouponPriceIn = null;
        target.activityFillOrderSevenDaysTv = null;
        target.activityFillOrderUserAgreementLl = null;
        target.activityFillOrderUserAgreementCb = null;
        target.fragementlayout = null;
        target.addandminusrelativeLayout = null;
        target.alldiscountsLayout = null;
        target.manjianImg = null;
        target.manjianInfoTv = null;
        target.realpayTv = null;
        target.reductionTv = null;
        target.couponTv = null;
        target.activityFillOrderMinus2 = null;
        target.activityFillOrderBuyNum2 = null;
        target.activityFillOrderAdd2 = null;
        target.childLayout = null;
        target.childSwitch = null;
        target.childNumLayout = null;
        target.invoiceTv = null;

        // Each listener is removed before its field is nulled. This breaks the view-to-activity
        // reference held by the captured target, and then this object drops the view itself.
        view2131296493.setOnClickListener(null);
        view2131296493 = null;
        view2131296496.setOnClickListener(null);
        view2131296496 = null;
        view2131296503.setOnClickListener(null);
        view2131296503 = null;
        view2131296492.setOnClickListener(null);
        view2131296492 = null;
        view2131296494.setOnClickListener(null);
        view2131296494 = null;
        view2131296487.setOnClickListener(null);
        view2131296487 = null;
        // The three link views are cleared the same way, although the activity never held them.
        tvFuwuView.setOnClickListener(null);
        tvFuwuView = null;
        tvYinsiView.setOnClickListener(null);
        tvYinsiView = null;
        tvShujuView.setOnClickListener(null);
        tvShujuView = null;
    }
}

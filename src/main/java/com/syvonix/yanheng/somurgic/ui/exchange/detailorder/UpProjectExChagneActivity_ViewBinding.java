/*
 * Connects UpProjectExChagneActivity to its layout. The constructor looks up each required view by
 * id, stores it in the matching activity field, and attaches debouncing click listeners that call
 * exchangeNow, intentTips, agreeXieyi and toBuyUpProduct. The clickable views are also kept in
 * this object's own fields so unbind can detach their listeners after the activity fields are
 * cleared. unbind works once; a second call throws IllegalStateException.
 */
package com.syvonix.yanheng.somurgic.ui.exchange.detailorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class UpProjectExChagneActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses its null state to detect a repeat call.
     */
    private UpProjectExChagneActivity target;

    @UiThread
    public UpProjectExChagneActivity_ViewBinding(UpProjectExChagneActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpProjectExChagneActivity_ViewBinding(final UpProjectExChagneActivity target, View source) {
        this.target = target;

        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.activity_fillOrder_user_agreement_cb, "field 'mCheckBox'", CheckBox.class);
        target.image_product_icon = Utils.findRequiredViewAsType(source, R.id.image_product_icon, "field 'image_product_icon'", ImageView.class);
        target.tv_product_title = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tv_product_title'", TextView.class);
        target.tv_exchange_now = Utils.findRequiredViewAsType(source, R.id.tv_exchange_now, "field 'tv_exchange_now'", TextView.class);
        target.tv_exchange_old = Utils.findRequiredViewAsType(source, R.id.tv_exchange_old, "field 'tv_exchange_old'", TextView.class);
        target.tv_exchange_count = Utils.findRequiredViewAsType(source, R.id.tv_exchange_count, "field 'tv_exchange_count'", TextView.class);
        target.ll_image_order_list = Utils.findRequiredViewAsType(source, R.id.ll_image_order_list, "field 'll_image_order_list'", LinearLayout.class);
        View view;
        // This view is both a field and a click target, so it is found untyped first, then cast
        // into the field, and the raw view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_exchange_ready, "field 'tv_exchange_ready' and method 'exchangeNow'");
        target.tv_exchange_ready = Utils.castView(view, R.id.tv_exchange_ready, "field 'tv_exchange_ready'", TextView.class);
        viewExchangeReady = view;
        // The debouncing listener filters rapid repeated clicks before forwarding to exchangeNow.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.exchangeNow();
            }
        });
        target.tv_my_points = Utils.findRequiredViewAsType(source, R.id.tv_my_points, "field 'tv_my_points'", TextView.class);
        target.fragement_fillorder = Utils.findRequiredViewAsType(source, R.id.fragement_fillorder, "field 'fragement_fillorder'", FrameLayout.class);
        target.ll_no_enough = Utils.findRequiredViewAsType(source, R.id.ll_no_enough, "field 'll_no_enough'", LinearLayout.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        // The three agreement links share intentTips, which receives the clicked view so it can
        // switch on its id.
        view = Utils.findRequiredView(source, R.id.tv_fuwu, "method 'intentTips'");
        viewFuwu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.intentTips(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yinsi, "method 'intentTips'");
        viewYinsi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.intentTips(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shuju, "method 'intentTips'");
        viewShuju = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.intentTips(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_fillOrder_user_agreement_ll, "method 'agreeXieyi'");
        viewAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.agreeXieyi();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_to_buy, "method 'toBuyUpProduct'");
        viewToBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toBuyUpProduct();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpProjectExChagneActivity target = this.target;
        // target is cleared before the fields, so any later call fails at this check instead of
        // nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCheckBox = null;
        target.image_product_icon = null;
        target.tv_product_title = null;
        target.tv_exchange_now = null;
        target.tv_exchange_old = null;
        target.tv_exchange_count = null;
        target.ll_image_order_list = null;
        target.tv_exchange_ready = null;
        target.tv_my_points = null;
        target.fragement_fillorder = null;
        target.ll_no_enough = null;
        target.ll_empty = null;

        // The listeners are removed through the kept views because the activity's own fields were
        // already set to null above. Removing them drops the listeners' references to the
        // activity.
        viewExchangeReady.setOnClickListener(null);
        viewExchangeReady = null;
        viewFuwu.setOnClickListener(null);
        viewFuwu = null;
        viewYinsi.setOnClickListener(null);
        viewYinsi = null;
        viewShuju.setOnClickListener(null);
        viewShuju = null;
        viewAgreement.setOnClickListener(null);
        viewAgreement = null;
        viewToBuy.setOnClickListener(null);
        viewToBuy = null;
    }

    /**
     * Each field holds a view that has a click listener, from construction until unbind.
     */
    private View viewExchangeReady;
    private View viewFuwu;
    private View viewYinsi;
    private View viewShuju;
    private View viewAgreement;
    private View viewToBuy;

}

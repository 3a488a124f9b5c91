/*
 * Connects NoSkuDialog's annotated fields and click handlers to views under a given root. The
 * constructor looks up each view by id, assigns the four display fields and attaches debounced
 * click listeners that call dissmissDialog and exchangeSubmit. unbind reverses this exactly once,
 * nulling the fields and listeners so the dialog and its views stop referencing each other.
 */
package com.syvonix.yanheng.somurgic.ui.exchange.detailorder.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class NoSkuDialog_ViewBinding implements Unbinder {
    private NoSkuDialog target;

    private View ibSkuClose;
    private View btnSubmit;

    /**
     * Uses the window's decor view as root, so every id must be found somewhere in the dialog's
     * window.
     */
    @UiThread
    public NoSkuDialog_ViewBinding(NoSkuDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoSkuDialog_ViewBinding(final NoSkuDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is of another type; the quoted text
        // names the field in that error.
        target.iv_sku_logo = Utils.findRequiredViewAsType(source, R.id.iv_sku_logo, "field 'iv_sku_logo'", ImageView.class);
        target.tv_sku_info = Utils.findRequiredViewAsType(source, R.id.tv_sku_info, "field 'tv_sku_info'", TextView.class);
        target.tv_sku_selling_price = Utils.findRequiredViewAsType(source, R.id.tv_sku_selling_price, "field 'tv_sku_selling_price'", TextView.class);
        target.tv_sku_selling_price_unit = Utils.findRequiredViewAsType(source, R.id.tv_sku_selling_price_unit, "field 'tv_sku_selling_price_unit'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ib_sku_close, "method 'dissmissDialog'");
        ibSkuClose = view;
        // DebouncingOnClickListener drops clicks that follow immediately after one it has just
        // handled. The anonymous class keeps a reference to the final target until unbind removes
        // it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dissmissDialog();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'exchangeSubmit'");
        btnSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.exchangeSubmit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NoSkuDialog target = this.target;
        // The target is cleared first, so a second unbind call fails here instead of touching
        // views already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_sku_logo = null;
        target.tv_sku_info = null;
        target.tv_sku_selling_price = null;
        target.tv_sku_selling_price_unit = null;

        ibSkuClose.setOnClickListener(null);
        ibSkuClose = null;
        btnSubmit.setOnClickListener(null);
        btnSubmit = null;
    }
}

/*
 * There is only a (target, source) constructor, so the caller passes the fragment's inflated view
 * as the root to search. The web view is stored on the fragment only. The share and pay views are
 * stored on the fragment and also kept in this binder, so unbind can still detach their listeners
 * after the fragment's fields are nulled. unbind works once per instance and throws
 * IllegalStateException on a second call.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.buy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

/**
 * Binds the web view, share and pay views of BuyFragment and sends the share and pay clicks to
 * onViewClicked. unbind undoes both.
 */
public class BuyFragment_ViewBinding implements Unbinder {
    private BuyFragment target;

    /**
     * Each of these two fields exists only so unbind can remove a listener: the first holds the
     * share view and the second holds the pay view.
     */
    private View view2131296601;
    private View view2131296602;

    @UiThread
    public BuyFragment_ViewBinding(final BuyFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the layout lacks fragment_buy_web or if that element cannot
        // be cast to WebView.
        target.fragmentBuyWeb = Utils.findRequiredViewAsType(source, R.id.fragment_buy_web, "field 'fragmentBuyWeb'", WebView.class);
        view = Utils.findRequiredView(source, R.id.fragment_buy_share, "field 'fragmentBuyShare' and method 'onViewClicked'");
        target.fragmentBuyShare = Utils.castView(view, R.id.fragment_buy_share, "field 'fragmentBuyShare'", AppCompatImageView.class);
        view2131296601 = view;
        // The share and pay listeners both call the same onViewClicked(View), so that method has
        // to tell the two apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_buy_pay, "field 'fragmentBuyPay' and method 'onViewClicked'");
        target.fragmentBuyPay = Utils.castView(view, R.id.fragment_buy_pay, "field 'fragmentBuyPay'", AppCompatTextView.class);
        view2131296602 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyFragment target = this.target;
        // this.target is cleared before any field is touched, so a repeated call fails at this
        // check and does not null the fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragmentBuyWeb = null;
        target.fragmentBuyShare = null;
        target.fragmentBuyPay = null;

        // Listeners are removed through the binder's own references, because the fragment's fields
        // were nulled just above.
        view2131296601.setOnClickListener(null);
        view2131296601 = null;
        view2131296602.setOnClickListener(null);
        view2131296602 = null;
    }
}

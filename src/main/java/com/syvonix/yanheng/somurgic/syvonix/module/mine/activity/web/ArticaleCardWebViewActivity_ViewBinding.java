/*
 * Finds the views of ArticaleCardWebViewActivity under a given root, assigns them to the
 * activity's fields, and routes clicks on the back button, the share icon and the person-switcher
 * row to onViewClicked. The three clickable views are kept so unbind can detach their listeners.
 * unbind nulls every field it assigned and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.view.ObservableWebView;

/**
 * Binds the title bar, the person switcher and the web view of ArticaleCardWebViewActivity; back,
 * share and the person switcher go to onViewClicked.
 */
public class ArticaleCardWebViewActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then acts as the already-unbound marker.
     */
    private ArticaleCardWebViewActivity target;

    /**
     * These views are kept only so unbind can remove their click listeners.
     */
    private View view_back;
    private View view_share;
    private View view_single_name;

    @UiThread
    public ArticaleCardWebViewActivity_ViewBinding(ArticaleCardWebViewActivity target) {
        // Uses the window's decor view as the root, so ids are looked up across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ArticaleCardWebViewActivity_ViewBinding(final ArticaleCardWebViewActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.activity_webView_order_detail_back, "field 'activityWebViewOrderDetailBack' and method 'onViewClicked'");
        // castView checks that the found view is an AppCompatImageView before assigning it.
        target.activityWebViewOrderDetailBack = Utils.castView(view, R.id.activity_webView_order_detail_back, "field 'activityWebViewOrderDetailBack'", AppCompatImageView.class);
        view_back = view;
        // The debouncing listener filters rapid repeat clicks before doClick forwards them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_webView_order_detail_share_iv, "field 'activityWebViewOrderDetailShareIv' and method 'onViewClicked'");
        target.activityWebViewOrderDetailShareIv = Utils.castView(view, R.id.activity_webView_order_detail_share_iv, "field 'activityWebViewOrderDetailShareIv'", AppCompatImageView.class);
        view_share = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views get no listeners; they are only looked up and cast to the given type.
        target.activityWebViewOrderDetailText = Utils.findRequiredViewAsType(source, R.id.activity_webView_order_detail_text, "field 'activityWebViewOrderDetailText'", AppCompatTextView.class);
        target.activityWebViewOrderDetailTitleRv = Utils.findRequiredViewAsType(source, R.id.activity_webView_order_detail_title_rvm, "field 'activityWebViewOrderDetailTitleRv'", RelativeLayout.class);
        target.activityWebViewOrderDetail = Utils.findRequiredViewAsType(source, R.id.activity_webView_order_detail, "field 'activityWebViewOrderDetail'", ObservableWebView.class);
        target.activityWebviewBlank = Utils.findRequiredViewAsType(source, R.id.activity_webview_blank, "field 'activityWebviewBlank'", RelativeLayout.class);
        // The person-switcher row is the third clickable view and shares onViewClicked with back
        // and share.
        view = Utils.findRequiredView(source, R.id.activity_webview_order_detail_check_single_name_rv, "field 'activityWebviewOrderDetailCheckSingleNameRv' and method 'onViewClicked'");
        target.activityWebviewOrderDetailCheckSingleNameRv = Utils.castView(view, R.id.activity_webview_order_detail_check_single_name_rv, "field 'activityWebviewOrderDetailCheckSingleNameRv'", RelativeLayout.class);
        view_single_name = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.activityWebviewOrderDetailSingleNameTv = Utils.findRequiredViewAsType(source, R.id.activity_webview_order_detail_single_name_tv, "field 'activityWebviewOrderDetailSingleNameTv'", AppCompatTextView.class);
        target.activityWebviewOrderDetailSingleNameIv = Utils.findRequiredViewAsType(source, R.id.activity_webview_order_detail_single_name_iv, "field 'activityWebviewOrderDetailSingleNameIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArticaleCardWebViewActivity target = this.target;
        // A second unbind call fails here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so any later call is rejected even if a line below throws.
        this.target = null;

        // Every field assigned in the constructor is nulled so the activity no longer holds the
        // views.
        target.activityWebViewOrderDetailBack = null;
        target.activityWebViewOrderDetailShareIv = null;
        target.activityWebViewOrderDetailText = null;
        target.activityWebViewOrderDetailTitleRv = null;
        target.activityWebViewOrderDetail = null;
        target.activityWebviewBlank = null;
        target.activityWebviewOrderDetailCheckSingleNameRv = null;
        target.activityWebviewOrderDetailSingleNameTv = null;
        target.activityWebviewOrderDetailSingleNameIv = null;

        // Detaching the listeners removes their references to target, so the views no longer keep
        // the activity alive.
        view_back.setOnClickListener(null);
        view_back = null;
        view_share.setOnClickListener(null);
        view_share = null;
        view_single_name.setOnClickListener(null);
        view_single_name = null;
    }
}

/*
 * Binds the article detail activity's view fields to views looked up by id in its layout, and
 * sends clicks on six of those views to the activity's handlers. Every lookup is required: a
 * missing id or a view of the wrong type throws while binding, so the constructor must run after
 * the activity's content view is set. The View fields keep the clickable views so that unbind can
 * detach their listeners. unbind then nulls every bound field on the activity and can run only
 * once.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.view.ObservableWebView;

public class ArticaleDetailWebViewActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value here marks the bindings as
   * already released.
   */
  private ArticaleDetailWebViewActivity target;

  /**
   * Kept only so unbind can remove the click listeners: each anonymous listener captures the
   * activity, so a listener left attached keeps the activity reachable from its view.
   */
  private View backView;
  private View shareIvView;
  private View checkSingleNameRvView;
  private View sendTvView;
  private View tvStartView;
  private View tvShareView;

  @UiThread
  public ArticaleDetailWebViewActivity_ViewBinding(ArticaleDetailWebViewActivity target) {
    // Uses the window's decor view as the search root, so lookups see the whole activity layout;
    // the content view must already be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticaleDetailWebViewActivity_ViewBinding(final ArticaleDetailWebViewActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent from the source
    // tree or the view is not an ObservableWebView; the quoted description is what that message
    // names.
    target.activityWebViewOrderDetail = Utils.findRequiredViewAsType(source, R.id.activity_webView_order_detail, "field 'activityWebViewOrderDetail'", ObservableWebView.class);
    // Views that also take a listener are found and cast in two steps, so the uncast View can be
    // stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.activity_webView_order_detail_back, "field 'activityWebViewOrderDetailBack' and method 'onViewClicked'");
    target.activityWebViewOrderDetailBack = Utils.castView(view, R.id.activity_webView_order_detail_back, "field 'activityWebViewOrderDetailBack'", AppCompatImageView.class);
    backView = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable has run on the
    // main thread, so a fast double tap on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Back, share icon, single-name row and send all call the same onViewClicked with the
        // clicked view, so the activity has to tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.activityWebViewOrderDetailText = Utils.findRequiredViewAsType(source, R.id.activity_webView_order_detail_text, "field 'activityWebViewOrderDetailText'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.activity_webView_order_detail_share_iv, "field 'activityWebViewOrderDetailShareIv' and method 'onViewClicked'");
    target.activityWebViewOrderDetailShareIv = Utils.castView(view, R.id.activity_webView_order_detail_share_iv, "field 'activityWebViewOrderDetailShareIv'", AppCompatImageView.class);
    shareIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityWebviewOrderDetailSingleNameIv = Utils.findRequiredViewAsType(source, R.id.activity_webview_order_detail_single_name_iv, "field 'activityWebviewOrderDetailSingleNameIv'", ImageView.class);
    target.activityWebviewOrderDetailSingleNameTv = Utils.findRequiredViewAsType(source, R.id.activity_webview_order_detail_single_name_tv, "field 'activityWebviewOrderDetailSingleNameTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.activity_webview_order_detail_check_single_name_rv, "field 'activityWebviewOrderDetailCheckSingleNameRv' and method 'onViewClicked'");
    target.activityWebviewOrderDetailCheckSingleNameRv = Utils.castView(view, R.id.activity_webview_order_detail_check_single_name_rv, "field 'activityWebviewOrderDetailCheckSingleNameRv'", RelativeLayout.class);
    checkSingleNameRvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityWebViewOrderDetailTitleRv = Utils.findRequiredViewAsType(source, R.id.activity_webView_order_detail_title_rv, "field 'activityWebViewOrderDetailTitleRv'", RelativeLayout.class);
    target.sel_num_rl = Utils.findRequiredViewAsType(source, R.id.sel_num_rl, "field 'sel_num_rl'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view_activity_artical, "field 'rootView'", RelativeLayout.class);
    target.replyEdit = Utils.findRequiredViewAsType(source, R.id.reply_edittext_activity_findarticale, "field 'replyEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_textview_activity_findarticale, "field 'sendTv' and method 'onViewClicked'");
    target.sendTv = Utils.castView(view, R.id.send_textview_activity_findarticale, "field 'sendTv'", AppCompatTextView.class);
    sendTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.can_add_tag = Utils.findRequiredViewAsType(source, R.id.can_add_tag, "field 'can_add_tag'", TextView.class);
    target.can_select_tag_num = Utils.findRequiredViewAsType(source, R.id.can_select_tag_num, "field 'can_select_tag_num'", TextView.class);
    target.update_select_tag = Utils.findRequiredViewAsType(source, R.id.update_select_tag, "field 'update_select_tag'", TextView.class);
    target.replyLayout = Utils.findRequiredViewAsType(source, R.id.bottom_input_layout, "field 'replyLayout'", LinearLayout.class);
    // A CheckBox toggles its checked state before click listeners run, so setStartstatus sees the
    // new state; unlike the handlers above, it is called without the view.
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tv_start' and method 'setStartstatus'");
    target.tv_start = Utils.castView(view, R.id.tv_start, "field 'tv_start'", CheckBox.class);
    tvStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setStartstatus();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'sharedthis'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", ImageView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sharedthis();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticaleDetailWebViewActivity target = this.target;
    // A second unbind fails here, before it reaches the listener views that were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call hits the guard above.
    this.target = null;

    // Nulling these fields drops the activity's references into the view tree; activity code that
    // reads them after unbind gets null.
    target.activityWebViewOrderDetail = null;
    target.activityWebViewOrderDetailBack = null;
    target.activityWebViewOrderDetailText = null;
    target.activityWebViewOrderDetailShareIv = null;
    target.activityWebviewOrderDetailSingleNameIv = null;
    target.activityWebviewOrderDetailSingleNameTv = null;
    target.activityWebviewOrderDetailCheckSingleNameRv = null;
    target.activityWebViewOrderDetailTitleRv = null;
    target.sel_num_rl = null;
    target.rootView = null;
    target.replyEdit = null;
    target.sendTv = null;
    target.can_add_tag = null;
    target.can_select_tag_num = null;
    target.update_select_tag = null;
    target.replyLayout = null;
    target.tv_start = null;
    target.tv_share = null;

    // Removing each listener before dropping the reference releases the anonymous listener and the
    // target it captured.
    backView.setOnClickListener(null);
    backView = null;
    shareIvView.setOnClickListener(null);
    shareIvView = null;
    checkSingleNameRvView.setOnClickListener(null);
    checkSingleNameRvView = null;
    sendTvView.setOnClickListener(null);
    sendTvView = null;
    tvStartView.setOnClickListener(null);
    tvStartView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}

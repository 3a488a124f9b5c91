/*
 * Connects PayTypeActivity to its layout. The constructor looks up four views by ID into the
 * activity's bound fields and attaches click listeners to four more views that call
 * finishActivity, payType or selectPayType. Each lookup is required, so a missing ID or wrong view
 * type throws while binding. unbind reverses this by clearing fields and listeners.
 */
package com.syvonix.yanheng.somurgic.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class PayTypeActivity_ViewBinding implements Unbinder {
  private PayTypeActivity target;

  private View imCommentBackView;
  private View activityWXPayRelativeLayoutView;
  private View tvQijianView;
  private View tvConfirmView;

  @UiThread
  public PayTypeActivity_ViewBinding(PayTypeActivity target) {
    // Uses the whole window as the search root, so it must run after setContentView has installed
    // the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayTypeActivity_ViewBinding(final PayTypeActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view, and each is also kept in its own field so
    // unbind can detach its listener.
    View view;
    target.order_list = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'order_list'", LinearLayout.class);
    target.cb_ischecked = Utils.findRequiredViewAsType(source, R.id.cb_ischecked, "field 'cb_ischecked'", CheckBox.class);
    target.cb_ischecked_qijian = Utils.findRequiredViewAsType(source, R.id.cb_ischecked_qijian, "field 'cb_ischecked_qijian'", CheckBox.class);
    target.rv_qijian = Utils.findRequiredViewAsType(source, R.id.rv_qijian, "field 'rv_qijian'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.im_comment_back, "method 'finishActivity'");
    imCommentBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap produces one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_WXPay_RelativeLayout, "method 'payType'");
    activityWXPayRelativeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both pay rows route to the same method, which tells them apart by the clicked view's ID.
        target.payType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qijian, "method 'payType'");
    tvQijianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'selectPayType'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPayType();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayTypeActivity target = this.target;
    // target doubles as a bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_list = null;
    target.cb_ischecked = null;
    target.cb_ischecked_qijian = null;
    target.rv_qijian = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    imCommentBackView.setOnClickListener(null);
    imCommentBackView = null;
    activityWXPayRelativeLayoutView.setOnClickListener(null);
    activityWXPayRelativeLayoutView = null;
    tvQijianView.setOnClickListener(null);
    tvQijianView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}

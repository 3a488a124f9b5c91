/*
 * Connects AppointmentActivity's annotated fields and click methods to its views and undoes that
 * on unbind. The constructor looks up each view by ID in source and fails with an error naming the
 * field if a view is missing or has the wrong type. It also sets debounced click listeners on the
 * send label and the close image. unbind clears the fields and listeners, and a second call
 * throws.
 */
package com.syvonix.yanheng.somurgic.calendar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.view.ObservableWebView;

public class AppointmentActivity_ViewBinding implements Unbinder {
  private AppointmentActivity target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View sendMessageView;
  private View closeView;

  /**
   * Uses the decor view so lookups cover the whole layout, which means setContentView must run
   * before binding.
   */
  @UiThread public AppointmentActivity_ViewBinding(AppointmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public AppointmentActivity_ViewBinding(final AppointmentActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.activity_webView_order_detail, "field 'webView'", ObservableWebView.class);
    target.replyEdit = Utils.findRequiredViewAsType(source, R.id.reply_edittext_activity_findarticale, "field 'replyEdit'", EditText.class);
    target.replyLayout = Utils.findRequiredViewAsType(source, R.id.bottom_input_layout, "field 'replyLayout'", LinearLayout.class);
    target.swipeBackLayout = Utils.findRequiredViewAsType(source, R.id.swipeBackLayout, "field 'swipeBackLayout'", LinearLayout.class);
    target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", CheckBox.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", ImageView.class);
    // The send label is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.send_textview_activity_findarticale, "field 'sendTv' and method 'sendMessage'");
    target.sendTv = Utils.castView(view, R.id.send_textview_activity_findarticale, "field 'sendTv'", AppCompatTextView.class);
    sendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sendMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_close, "method 'closeAppoinMent'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.closeAppoinMent();
      }
    });
  }

  /**
   * The target is cleared first, so any later call fails at the null check.
   */
  @Override @CallSuper public void unbind() {
    AppointmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.replyEdit = null;
    target.replyLayout = null;
    target.swipeBackLayout = null;
    target.tv_start = null;
    target.tv_share = null;
    target.sendTv = null;

    sendMessageView.setOnClickListener(null);
    sendMessageView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}

/*
 * Binds PayNewSuccess's points label and three click targets, searching the window's decor view.
 * Every lookup is required, so a missing id fails at bind time. Each button gets a debouncing
 * listener that forwards to the matching activity method. unbind nulls the label and detaches and
 * drops all three listeners, and calling it twice throws.
 */
package com.syvonix.yanheng.somurgic.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class PayNewSuccess_ViewBinding implements Unbinder {
  private PayNewSuccess target;

  /**
   * The clicked views are kept here so that unbind can remove their listeners.
   */
  private View activityBindConfirmView;

  private View tvViewVideoView;

  private View imCommentBackView;

  @UiThread
  public PayNewSuccess_ViewBinding(PayNewSuccess target) {
    // The activity's decor view serves as the root, so the whole window's hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayNewSuccess_ViewBinding(final PayNewSuccess target, View source) {
    this.target = target;

    View view;
    target.tv_add_jifen = Utils.findRequiredViewAsType(source, R.id.tv_add_jifen, "field 'tv_add_jifen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_bind_confirm, "method 'toMyOrderActivity'");
    activityBindConfirmView = view;
    // ButterKnife's debouncing listener ignores a tap that arrives before the previous click's
    // reset, so a quick double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMyOrderActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_view_video, "method 'toGoHomeActivity'");
    tvViewVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toGoHomeActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.im_comment_back, "method 'toGoHomeActivityFinish'");
    imCommentBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toGoHomeActivityFinish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayNewSuccess target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_add_jifen = null;

    // Removing the listeners releases the anonymous classes that hold the activity.
    activityBindConfirmView.setOnClickListener(null);
    activityBindConfirmView = null;
    tvViewVideoView.setOnClickListener(null);
    tvViewVideoView = null;
    imCommentBackView.setOnClickListener(null);
    imCommentBackView = null;
  }
}

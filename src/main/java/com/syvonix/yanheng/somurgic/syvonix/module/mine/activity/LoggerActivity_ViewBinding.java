/*
 * Binds LoggerActivity's list, back arrow, empty-state layout and refresh layout to its fields,
 * and sends clicks on the back arrow and the scan row to onViewClicked. ButterKnife.bind(this) in
 * LoggerActivity.onCreate creates it, so it runs only with the connected layout; a missing id
 * there throws at bind time. unbind clears the fields and detaches both listeners, and it throws
 * if called a second time.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.utils.view.ParentListView;

public class LoggerActivity_ViewBinding implements Unbinder {
  private LoggerActivity target;

  private View backView;

  /**
   * The scan row has no field in the activity. This reference exists only so its listener can be
   * registered now and removed in unbind.
   */
  private View toScanRlView;

  @UiThread
  public LoggerActivity_ViewBinding(LoggerActivity target) {
    // Searches from the decor view, which covers the activity's whole content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoggerActivity_ViewBinding(final LoggerActivity target, View source) {
    this.target = target;

    View view;
    target.activityLoggerListView = Utils
        .findRequiredViewAsType(source, R.id.activity_Logger_ListView,
            "field 'activityLoggerListView'", ParentListView.class);
    view = Utils
        .findRequiredView(source, R.id.activity_Logger_back, "field 'activityLoggerBack' and method 'onViewClicked'");
    target.activityLoggerBack = Utils
        .castView(view, R.id.activity_Logger_back, "field 'activityLoggerBack'",
            AppCompatImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityLoggerNoRelativeLayout = Utils
        .findRequiredViewAsType(source, R.id.activity_Logger_No_RelativeLayout,
            "field 'activityLoggerNoRelativeLayout'", RelativeLayout.class);
    target.activityVoucherLoggerRefreshLayout = Utils
        .findRequiredViewAsType(source, R.id.activity_voucher_LoggerRefreshLayout,
            "field 'activityVoucherLoggerRefreshLayout'", SwipeRefreshLayout.class);
    // Looked up without a cast, because only the listener is needed for this view.
    view = Utils
        .findRequiredView(source, R.id.activity_logger_to_scan_rl, "method 'onViewClicked'");
    toScanRlView = view;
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
    LoggerActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.activityLoggerListView = null;
    target.activityLoggerBack = null;
    target.activityLoggerNoRelativeLayout = null;
    target.activityVoucherLoggerRefreshLayout = null;

    // Removing both listeners drops the views' references back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    toScanRlView.setOnClickListener(null);
    toScanRlView = null;
  }
}

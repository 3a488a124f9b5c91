/*
 * Connects HealthReportWebViewActivity's fields to the views in its layout by ID and sends
 * back-button clicks to onViewClicked. unbind() releases the fields and the listener again.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.healthexam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.view.ObservableWebView;

public class HealthReportWebViewActivity_ViewBinding implements Unbinder {
  private HealthReportWebViewActivity target;

  /**
   * Keeps the back button view so unbind() can remove its click listener.
   */
  private View view2131690415;

  @UiThread
  public HealthReportWebViewActivity_ViewBinding(HealthReportWebViewActivity target) {
    // Uses the window's decor view as the root for all of the ID lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthReportWebViewActivity_ViewBinding(final HealthReportWebViewActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails if its ID is missing from the layout or the view has the wrong
    // type, and the description string names the field in that error.
    target.healthreportWebview = Utils.findRequiredViewAsType(source, R.id.activity_webView_health_report, "field 'healthreportWebview'", ObservableWebView.class);
    view = Utils.findRequiredView(source, R.id.activity_webView_health_report_back, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.activity_webView_health_report_back, "field 'backImg'", AppCompatImageView.class);
    view2131690415 = view;
    // ButterKnife's debouncing listener drops clicks that arrive together, before onViewClicked
    // applies its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.activity_webView_health_report_text, "field 'titleTv'", AppCompatTextView.class);
    target.titleRelative = Utils.findRequiredViewAsType(source, R.id.activity_webView_health_report_title_rv, "field 'titleRelative'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthReportWebViewActivity target = this.target;
    // A second unbind() throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.healthreportWebview = null;
    target.backImg = null;
    target.titleTv = null;
    target.titleRelative = null;

    // Removes the listener, so the button no longer holds a reference to the activity.
    view2131690415.setOnClickListener(null);
    view2131690415 = null;
  }
}

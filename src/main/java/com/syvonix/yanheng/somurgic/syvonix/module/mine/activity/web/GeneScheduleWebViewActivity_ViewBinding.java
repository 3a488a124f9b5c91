/*
 * Binds the sample progress activity's back button, title text, share icon, title bar and WebView
 * by id, and sends back clicks to the activity's no-argument onViewClicked. Every lookup is
 * required, so a missing id or a wrong view type throws while binding. unbind nulls the bound
 * fields, detaches the back listener and can run only once.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class GeneScheduleWebViewActivity_ViewBinding implements Unbinder {
  private GeneScheduleWebViewActivity target;

  /**
   * The only view given a listener, kept so unbind can detach it.
   */
  private View backView;

  @UiThread
  public GeneScheduleWebViewActivity_ViewBinding(GeneScheduleWebViewActivity target) {
    // Searches from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeneScheduleWebViewActivity_ViewBinding(final GeneScheduleWebViewActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_webview_gene_schedule_back, "field 'activityWebviewGeneScheduleBack' and method 'onViewClicked'");
    target.activityWebviewGeneScheduleBack = Utils.castView(view, R.id.activity_webview_gene_schedule_back, "field 'activityWebviewGeneScheduleBack'", AppCompatImageView.class);
    backView = view;
    // Debounced: a repeat tap that arrives before the posted re-enable has run is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.activityWebviewGeneScheduleTv = Utils.findRequiredViewAsType(source, R.id.activity_webview_gene_schedule_tv, "field 'activityWebviewGeneScheduleTv'", AppCompatTextView.class);
    target.activityWebviewGeneScheduleShare = Utils.findRequiredViewAsType(source, R.id.activity_webview_gene_schedule_share, "field 'activityWebviewGeneScheduleShare'", AppCompatImageView.class);
    target.activityWebviewGeneScheduleTitle = Utils.findRequiredViewAsType(source, R.id.activity_webview_gene_schedule_title, "field 'activityWebviewGeneScheduleTitle'", RelativeLayout.class);
    target.activityWebviewGeneSchedule = Utils.findRequiredViewAsType(source, R.id.activity_webview_gene_schedule, "field 'activityWebviewGeneSchedule'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneScheduleWebViewActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityWebviewGeneScheduleBack = null;
    target.activityWebviewGeneScheduleTv = null;
    target.activityWebviewGeneScheduleShare = null;
    target.activityWebviewGeneScheduleTitle = null;
    target.activityWebviewGeneSchedule = null;

    // Detaching the listener releases the anonymous class and the activity it captured.
    backView.setOnClickListener(null);
    backView = null;
  }
}

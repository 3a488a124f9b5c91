/*
 * Binds the views of HealthReportActivity by id. The back image, assess text, cover layout, status
 * text and report button are looked up in a source view, cast and stored on the activity's fields.
 * The back image, assess text and report button each get a debouncing click listener that forwards
 * to the activity's single onViewClicked, which then tells them apart by view id. The cover layout
 * and status text are bound for reading and updating only. unbind nulls all five fields and
 * removes the three listeners, and it can run only once per binding.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.healthexam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class HealthReportActivity_ViewBinding implements Unbinder {
  private HealthReportActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners. The other two views
   * need no such reference.
   */
  private View backImgView;

  private View assessTvView;

  private View myReportBtnView;

  @UiThread
  public HealthReportActivity_ViewBinding(HealthReportActivity target) {
    // With no source view given, the activity's window decor view is searched, which holds its
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthReportActivity_ViewBinding(final HealthReportActivity target, View source) {
    this.target = target;

    View view;
    // A required view that is missing or of the wrong type fails here with a message naming the
    // field, not later with a null.
    view = Utils.findRequiredView(source, R.id.back_imageview_activity_health_report, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_imageview_activity_health_report, "field 'backImg'", AppCompatImageView.class);
    backImgView = view;
    // Each listener passes the clicked view itself, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.assess_textview_activity_health_report, "field 'assessTv' and method 'onViewClicked'");
    target.assessTv = Utils.castView(view, R.id.assess_textview_activity_health_report, "field 'assessTv'", AppCompatTextView.class);
    assessTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without listeners. The activity only changes their text and visibility.
    target.coverLayout = Utils.findRequiredViewAsType(source, R.id.cover_layout_activity_health_report, "field 'coverLayout'", LinearLayout.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_textview_activity_health_report, "field 'statusTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.my_reports_button_activity_health_report, "field 'myReportBtn' and method 'onViewClicked'");
    target.myReportBtn = Utils.castView(view, R.id.my_reports_button_activity_health_report, "field 'myReportBtn'", AppCompatButton.class);
    myReportBtnView = view;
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
    HealthReportActivity target = this.target;
    // target is cleared first, so a second unbind call hits this exception instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.assessTv = null;
    target.coverLayout = null;
    target.statusTv = null;
    target.myReportBtn = null;

    // Listeners are removed before the references are dropped, so a click arriving after unbind
    // cannot reach the released activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
    assessTvView.setOnClickListener(null);
    assessTvView = null;
    myReportBtnView.setOnClickListener(null);
    myReportBtnView = null;
  }
}

/*
 * Binds ExamReportListActivity's annotated fields and click handler. ButterKnife.bind(activity)
 * finds this class by name and runs the one-argument constructor, which searches the window's
 * decor view. Each lookup throws, naming the field, if the id is missing or the view has the wrong
 * type. Both clickable views forward to onViewClicked, and unbind undoes every assignment.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.healthexam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class ExamReportListActivity_ViewBinding implements Unbinder {
  private ExamReportListActivity target;
  private View backImgView;
  private View addBtnView;

  @UiThread
  public ExamReportListActivity_ViewBinding(ExamReportListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamReportListActivity_ViewBinding(final ExamReportListActivity target, View source) {
    this.target = target;

    target.reportlv = Utils.findRequiredViewAsType(source, R.id.reports_listview_examreportlist, "field 'reportlv'", RecyclerView.class);
    target.reportswiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.reports_swiperefreshlayout_examreportlist, "field 'reportswiperefreshlayout'", SwipeRefreshLayout.class);
    View view;
    // One view backs both the backImg field and the click binding, so it is also kept in
    // backImgView for unbind to detach.
    view = Utils.findRequiredView(source, R.id.back_imageview_examreportlist, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_imageview_examreportlist, "field 'backImg'", AppCompatImageView.class);
    backImgView = view;
    // DebouncingOnClickListener drops a second click that comes before the main thread re-enables
    // clicks, ahead of the activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_button_examreportlist, "field 'addBtn' and method 'onViewClicked'");
    target.addBtn = Utils.castView(view, R.id.add_button_examreportlist, "field 'addBtn'", AppCompatButton.class);
    addBtnView = view;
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
    ExamReportListActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportlv = null;
    target.reportswiperefreshlayout = null;
    target.backImg = null;
    target.addBtn = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which refer to
    // the activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;
  }
}

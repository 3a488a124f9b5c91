/*
 * Wires the report-adding screen's three clickable views to fields of the activity and routes each
 * of their clicks to the activity's single onViewClicked handler. The constructor binds
 * everything, and unbind undoes it exactly once. The private View fields keep each clicked view so
 * that its listener can be removed after the activity's own fields are nulled.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.healthexam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class AddReportActivity_ViewBinding implements Unbinder {
  private AddReportActivity target;

  private View uploadPDFTvView;

  private View uploadPhotoTvView;

  private View backImgView;

  @UiThread
  public AddReportActivity_ViewBinding(AddReportActivity target) {
    // With no explicit root, lookups search the activity window's decor view, so the content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddReportActivity_ViewBinding(final AddReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error quoting this description if the id is absent, and
    // castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.uploadpdf_textview_addreport, "field 'uploadPDFTv' and method 'onViewClicked'");
    target.uploadPDFTv = Utils.castView(view, R.id.uploadpdf_textview_addreport, "field 'uploadPDFTv'", AppCompatTextView.class);
    uploadPDFTvView = view;
    // The debouncing listener drops clicks that arrive before its posted reset runs, so a quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.uploadphoto_textview_addreport, "field 'uploadPhotoTv' and method 'onViewClicked'");
    target.uploadPhotoTv = Utils.castView(view, R.id.uploadphoto_textview_addreport, "field 'uploadPhotoTv'", AppCompatTextView.class);
    uploadPhotoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_imageview_addreport, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_imageview_addreport, "field 'backImg'", AppCompatImageView.class);
    backImgView = view;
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
    AddReportActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uploadPDFTv = null;
    target.uploadPhotoTv = null;
    target.backImg = null;

    uploadPDFTvView.setOnClickListener(null);
    uploadPDFTvView = null;
    uploadPhotoTvView.setOnClickListener(null);
    uploadPhotoTvView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}

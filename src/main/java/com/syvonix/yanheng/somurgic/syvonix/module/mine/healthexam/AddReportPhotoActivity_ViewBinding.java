/*
 * Binds the report-photo screen's ten views to fields of the activity. Seven are clickable and
 * send every click to the one onViewClicked handler, which must tell them apart by the view passed
 * in. The other three (the photo selection layout, the image grid and the re-upload view layout)
 * are plain lookups. Construction binds everything in one pass, and unbind reverses it exactly
 * once. Only the clickable views get a private View field here, because those are the views whose
 * listeners unbind has to detach.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.healthexam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class AddReportPhotoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private AddReportPhotoActivity target;

  private View finishTvView;

  private View backImgView;

  private View photoRelativeLayoutView;

  private View cancelRelativeLayoutView;

  private View cameraRelativeLayoutView;

  private View cancelReUploadRelativeLayoutView;

  private View reUploadRelativeView;

  @UiThread
  public AddReportPhotoActivity_ViewBinding(AddReportPhotoActivity target) {
    // Without a given root, the search starts at the window's decor view, so the activity's layout
    // must be set first or each required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddReportPhotoActivity_ViewBinding(final AddReportPhotoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with this description if the id is missing. Fields are assigned
    // as their views are found, so a failure midway leaves the earlier fields set and the rest
    // null.
    view = Utils.findRequiredView(source, R.id.finish_textview_activity_addphoto, "field 'finishTv' and method 'onViewClicked'");
    target.finishTv = Utils.castView(view, R.id.finish_textview_activity_addphoto, "field 'finishTv'", AppCompatTextView.class);
    finishTvView = view;
    // The debouncing listener ignores clicks that arrive before its reset is posted back, so a
    // burst of taps yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_imageview_activity_addphoto, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_imageview_activity_addphoto, "field 'backImg'", AppCompatImageView.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three RelativeLayout rows are clickable like the buttons; castView checks that the found
    // view really is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.photo_relativelayout_activity_add_report_photo, "field 'photoRelativeLayout' and method 'onViewClicked'");
    target.photoRelativeLayout = Utils.castView(view, R.id.photo_relativelayout_activity_add_report_photo, "field 'photoRelativeLayout'", RelativeLayout.class);
    photoRelativeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_relativelayout_activity_add_report_photo, "field 'cancelRelativeLayout' and method 'onViewClicked'");
    target.cancelRelativeLayout = Utils.castView(view, R.id.cancel_relativelayout_activity_add_report_photo, "field 'cancelRelativeLayout'", RelativeLayout.class);
    cancelRelativeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.camera_relativelayout_activity_add_report_photo, "field 'cameraRelativeLayout' and method 'onViewClicked'");
    target.cameraRelativeLayout = Utils.castView(view, R.id.camera_relativelayout_activity_add_report_photo, "field 'cameraRelativeLayout'", RelativeLayout.class);
    cameraRelativeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener is attached here, so no View is retained; findRequiredViewAsType does the lookup
    // and the type check in one call.
    target.selectPhotoLayout = Utils.findRequiredViewAsType(source, R.id.selectphoto_relativelayout_activity_add_report_photo, "field 'selectPhotoLayout'", LinearLayout.class);
    target.imagesGridview = Utils.findRequiredViewAsType(source, R.id.images_gridview_activity_addphoto, "field 'imagesGridview'", GridView.class);
    view = Utils.findRequiredView(source, R.id.cancel_reupload_relativelayout_activity_add_report_photo, "field 'cancelReUploadRelativeLayout' and method 'onViewClicked'");
    target.cancelReUploadRelativeLayout = Utils.castView(view, R.id.cancel_reupload_relativelayout_activity_add_report_photo, "field 'cancelReUploadRelativeLayout'", RelativeLayout.class);
    cancelReUploadRelativeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reupload_relativelayout_activity_add_report_photo, "field 'reUploadRelative' and method 'onViewClicked'");
    target.reUploadRelative = Utils.castView(view, R.id.reupload_relativelayout_activity_add_report_photo, "field 'reUploadRelative'", RelativeLayout.class);
    reUploadRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like selectPhotoLayout and imagesGridview, this view is only assigned, and unbind has
    // nothing to undo for it beyond nulling the field.
    target.reUploadViewLayout = Utils.findRequiredViewAsType(source, R.id.reupload_view_activity_add_report_photo, "field 'reUploadViewLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddReportPhotoActivity target = this.target;
    // Copying target into a local before clearing it lets the rest of the method use it, while any
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten activity fields are nulled, including the three that never got listeners.
    target.finishTv = null;
    target.backImg = null;
    target.photoRelativeLayout = null;
    target.cancelRelativeLayout = null;
    target.cameraRelativeLayout = null;
    target.selectPhotoLayout = null;
    target.imagesGridview = null;
    target.cancelReUploadRelativeLayout = null;
    target.reUploadRelative = null;
    target.reUploadViewLayout = null;

    // Each listener is removed before its view reference is dropped, so the views stop holding the
    // anonymous listeners that capture the activity.
    finishTvView.setOnClickListener(null);
    finishTvView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
    photoRelativeLayoutView.setOnClickListener(null);
    photoRelativeLayoutView = null;
    cancelRelativeLayoutView.setOnClickListener(null);
    cancelRelativeLayoutView = null;
    cameraRelativeLayoutView.setOnClickListener(null);
    cameraRelativeLayoutView = null;
    cancelReUploadRelativeLayoutView.setOnClickListener(null);
    cancelReUploadRelativeLayoutView = null;
    reUploadRelativeView.setOnClickListener(null);
    reUploadRelativeView = null;
  }
}

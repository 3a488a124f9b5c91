/*
 * Connects PreViewImageActivity to its layout. Each id is looked up in the source view, cast to
 * the field's type and assigned to the activity. The back and remove views also get click
 * listeners that both forward to onViewClicked, which tells them apart by id. It must be built
 * after the activity's content view is set, because every lookup is required and fails if the id
 * is absent. unbind reverses all of this and may run only once.
 */
package com.syvonix.yanheng.somurgic.imagepicker.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class PreViewImageActivity_ViewBinding implements Unbinder {
  private PreViewImageActivity target;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  private View view2131690254;

  private View view2131690256;

  @UiThread
  public PreViewImageActivity_ViewBinding(PreViewImageActivity target) {
    // Without an explicit root, the window's decor view is searched, so the layout must already be
    // attached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreViewImageActivity_ViewBinding(final PreViewImageActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.back_imageview_activity_preview, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_imageview_activity_preview, "field 'backImg'", AppCompatImageView.class);
    view2131690254 = view;
    // ButterKnife's debouncing listener wraps the click before handing it to the same handler that
    // the remove view uses.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_textview_activity_preview, "field 'titleTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.remove_textview_activity_preview, "field 'removeTv' and method 'onViewClicked'");
    target.removeTv = Utils.castView(view, R.id.remove_textview_activity_preview, "field 'removeTv'", LinearLayout.class);
    view2131690256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_imageview_activity_preview, "field 'imageView'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreViewImageActivity target = this.target;
    // A second call throws, so this binding cannot clear the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.titleTv = null;
    target.removeTv = null;
    target.imageView = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // anonymous classes.
    view2131690254.setOnClickListener(null);
    view2131690254 = null;
    view2131690256.setOnClickListener(null);
    view2131690256 = null;
  }
}

/*
 * Binds and unbinds the banner's ImageView for ButterKnife. The constructor looks up
 * round_im_binner in the source view and assigns it to im_viewpager, failing if it is missing or
 * is not an ImageView. unbind nulls that field and throws if it is called a second time.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class FindHeadbinnerView_ViewBinding implements Unbinder {
  private FindHeadbinnerView target;

  @UiThread
  public FindHeadbinnerView_ViewBinding(FindHeadbinnerView target) {
    this(target, target);
  }

  @UiThread
  public FindHeadbinnerView_ViewBinding(FindHeadbinnerView target, View source) {
    this.target = target;

    target.im_viewpager = Utils.findRequiredViewAsType(source, R.id.round_im_binner, "field 'im_viewpager'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindHeadbinnerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_viewpager = null;
  }
}

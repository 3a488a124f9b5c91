/*
 * Connects the two view fields of BindHPVSuccessActivity to views in its layout and later clears
 * them. The constructor looks up each id under the given root and assigns it, and unbind drops the
 * target and nulls both fields.
 */
package com.syvonix.yanheng.somurgic.ui.bindcontroller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class BindHPVSuccessActivity_ViewBinding implements Unbinder {
  private BindHPVSuccessActivity target;

  @UiThread
  public BindHPVSuccessActivity_ViewBinding(BindHPVSuccessActivity target) {
    // The window's decor view is the search root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindHPVSuccessActivity_ViewBinding(BindHPVSuccessActivity target, View source) {
    this.target = target;

    target.return_hpv = Utils.findRequiredViewAsType(source, R.id.return_hpv, "field 'return_hpv'", TextView.class);
    target.im_comment_back = Utils.findRequiredViewAsType(source, R.id.im_comment_back, "field 'im_comment_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindHPVSuccessActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.return_hpv = null;
    target.im_comment_back = null;
  }
}

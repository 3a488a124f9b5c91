/*
 * Binds HpvHeadView's image and text views by resource id from a source view. It also attaches a
 * debounced click on the sample-selection text that calls selcetOtherSample. The constructor fills
 * the target's fields. unbind clears those fields and detaches the click listener, and it can run
 * only once because a second call throws IllegalStateException.
 */
package com.syvonix.yanheng.somurgic.ui.hpv;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class HpvHeadView_ViewBinding implements Unbinder {
  private HpvHeadView target;

  private View view2131690870;

  @UiThread
  public HpvHeadView_ViewBinding(HpvHeadView target) {
    // The one-argument form uses the head view itself as the source, so every id is looked up
    // inside its own hierarchy.
    this(target, target);
  }

  @UiThread
  public HpvHeadView_ViewBinding(final HpvHeadView target, View source) {
    this.target = target;

    View view;
    target.im_hpv_icon = Utils.findRequiredViewAsType(source, R.id.im_hpv_icon, "field 'im_hpv_icon'", ImageView.class);
    target.im_hpv_icon_nan_nv = Utils.findRequiredViewAsType(source, R.id.im_hpv_icon_nan_nv, "field 'im_hpv_icon_nan_nv'", ImageView.class);
    target.tv_hpv_name = Utils.findRequiredViewAsType(source, R.id.tv_hpv_name, "field 'tv_hpv_name'", TextView.class);
    target.tv_hpv_self = Utils.findRequiredViewAsType(source, R.id.tv_hpv_self, "field 'tv_hpv_self'", TextView.class);
    target.tv_hpv_birth = Utils.findRequiredViewAsType(source, R.id.tv_hpv_birth, "field 'tv_hpv_birth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_sample, "field 'tv_select_sample' and method 'selcetOtherSample'");
    target.tv_select_sample = Utils.castView(view, R.id.tv_select_sample, "field 'tv_select_sample'", TextView.class);
    // The clicked view is kept in its own field so unbind can still remove its listener after the
    // target's field has been set to null.
    view2131690870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selcetOtherSample();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HpvHeadView target = this.target;
    // A null target marks bindings that were already released, so a second unbind fails here
    // instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_hpv_icon = null;
    target.im_hpv_icon_nan_nv = null;
    target.tv_hpv_name = null;
    target.tv_hpv_self = null;
    target.tv_hpv_birth = null;
    target.tv_select_sample = null;

    // Removing the listener drops the anonymous class's reference to the head view.
    view2131690870.setOnClickListener(null);
    view2131690870 = null;
  }
}

/*
 * Binds the two buttons of the bottom sheet layout into a BottomViewHolder and clears them again
 * in unbind, so the holder's button fields are usable only between construction and unbind.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class LifeCoachWebViewActivity$BottomViewHolder_ViewBinding implements Unbinder {
  private LifeCoachWebViewActivity.BottomViewHolder target;

  @UiThread
  public LifeCoachWebViewActivity$BottomViewHolder_ViewBinding(
      LifeCoachWebViewActivity.BottomViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent under source or the view
    // found is not an AppCompatButton.
    target.fragmentBottomSee = Utils.findRequiredViewAsType(source, R.id.fragment_bottom_see, "field 'fragmentBottomSee'", AppCompatButton.class);
    target.fragmentBottomPay = Utils.findRequiredViewAsType(source, R.id.fragment_bottom_pay, "field 'fragmentBottomPay'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeCoachWebViewActivity.BottomViewHolder target = this.target;
    // The first unbind nulls target, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentBottomSee = null;
    target.fragmentBottomPay = null;
  }
}

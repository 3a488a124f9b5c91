/*
 * Attaches a click listener to each of three views in a SyvonixLoginActivity, and all three call
 * the activity's onViewClicked. No field on the activity is assigned. Because the activity holds
 * none of these views, the binding's own three fields are the only references here, and unbind
 * uses them to detach the listeners.
 */
package com.syvonix.yanheng.somurgic.login.syvonix;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class SyvonixLoginActivity_ViewBinding implements Unbinder {
  private SyvonixLoginActivity target;

  private View viewBtLoginWeixin;
  private View viewBtLoginPhone;
  private View viewTouristIdentifyButtonLogininputphone;

  @UiThread
  public SyvonixLoginActivity_ViewBinding(SyvonixLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyvonixLoginActivity_ViewBinding(final SyvonixLoginActivity target, View source) {
    this.target = target;

    View view;
    // The description names only the method, so a missing id fails with a message about
    // onViewClicked rather than about a field.
    view = Utils.findRequiredView(source, R.id.bt_login_weixin, "method 'onViewClicked'");
    viewBtLoginWeixin = view;
    // The anonymous listener captures target, which is why unbind must clear it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login_phone, "method 'onViewClicked'");
    viewBtLoginPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.touristIdentify_button_logininputphone, "method 'onViewClicked'");
    viewTouristIdentifyButtonLogininputphone = view;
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
    SyvonixLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // There is nothing to null on the activity, since no fields were bound; only the listeners
    // below are undone.
    this.target = null;

    viewBtLoginWeixin.setOnClickListener(null);
    viewBtLoginWeixin = null;
    viewBtLoginPhone.setOnClickListener(null);
    viewBtLoginPhone = null;
    viewTouristIdentifyButtonLogininputphone.setOnClickListener(null);
    viewTouristIdentifyButtonLogininputphone = null;
  }
}

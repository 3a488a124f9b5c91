/*
 * Binds and releases the three TextViews of PayAccountManagerActivity: the unbind button, the name
 * and the phone. The one-argument constructor searches the activity's decor view, and each lookup
 * throws if its view is missing or is not a TextView. unbind nulls all three fields, and a second
 * call throws because the target was already cleared.
 */
package com.syvonix.yanheng.somurgic.ui.withdraw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class PayAccountManagerActivity_ViewBinding implements Unbinder {
  private PayAccountManagerActivity target;

  @UiThread
  public PayAccountManagerActivity_ViewBinding(PayAccountManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayAccountManagerActivity_ViewBinding(PayAccountManagerActivity target, View source) {
    this.target = target;

    target.pay_manager_wechat_unbind = Utils.findRequiredViewAsType(source, R.id.pay_manager_wechat_unbind, "field 'pay_manager_wechat_unbind'", TextView.class);
    target.pay_manager_wechat_name = Utils.findRequiredViewAsType(source, R.id.pay_manager_wechat_name, "field 'pay_manager_wechat_name'", TextView.class);
    target.pay_manager_wechat_phone = Utils.findRequiredViewAsType(source, R.id.pay_manager_wechat_phone, "field 'pay_manager_wechat_phone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayAccountManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pay_manager_wechat_unbind = null;
    target.pay_manager_wechat_name = null;
    target.pay_manager_wechat_phone = null;
  }
}

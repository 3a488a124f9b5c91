/*
 * Butter Knife binding that finds the send-code view, the next button and the hint text by id and
 * assigns them to UpdatePhoneOneActivity's public fields. unbind() nulls them, and a second call
 * throws IllegalStateException.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.view.SendCodeView;

public class UpdatePhoneOneActivity_ViewBinding implements Unbinder {
  private UpdatePhoneOneActivity target;

  @UiThread
  public UpdatePhoneOneActivity_ViewBinding(UpdatePhoneOneActivity target) {
    // The decor view is the lookup root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePhoneOneActivity_ViewBinding(UpdatePhoneOneActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the layout or the view has the wrong type.
    target.update_phone_scv = Utils.findRequiredViewAsType(source, R.id.update_phone_scv, "field 'update_phone_scv'", SendCodeView.class);
    target.update_phone_next = Utils.findRequiredViewAsType(source, R.id.update_phone_next, "field 'update_phone_next'", TextView.class);
    target.hint_text = Utils.findRequiredViewAsType(source, R.id.hint_text, "field 'hint_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePhoneOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail fast.
    this.target = null;

    target.update_phone_scv = null;
    target.update_phone_next = null;
    target.hint_text = null;
  }
}

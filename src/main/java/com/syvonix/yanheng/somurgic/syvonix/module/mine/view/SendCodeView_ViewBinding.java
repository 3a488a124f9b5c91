/*
 * Looks up SendCodeView's two input fields, the send button and the status icon under a root view,
 * and assigns them to the view's fields. No listeners are added here, because SendCodeView
 * installs its own in setControl after binding. A missing id or a view of the wrong type makes the
 * lookup throw.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class SendCodeView_ViewBinding implements Unbinder {
  private SendCodeView target;

  @UiThread
  public SendCodeView_ViewBinding(SendCodeView target) {
    // The view itself is the root because SendCodeView inflates its layout into itself before
    // binding.
    this(target, target);
  }

  @UiThread
  public SendCodeView_ViewBinding(SendCodeView target, View source) {
    this.target = target;

    target.update_phone_et = Utils.findRequiredViewAsType(source, R.id.update_phone_et, "field 'update_phone_et'", EditText.class);
    target.update_phone_send_code = Utils.findRequiredViewAsType(source, R.id.update_phone_send_code, "field 'update_phone_send_code'", TextView.class);
    target.update_phone_code_et = Utils.findRequiredViewAsType(source, R.id.update_phone_code_et, "field 'update_phone_code_et'", EditText.class);
    target.update_phone_code_correct = Utils.findRequiredViewAsType(source, R.id.update_phone_code_correct, "field 'update_phone_code_correct'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendCodeView target = this.target;
    // The first unbind clears target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.update_phone_et = null;
    target.update_phone_send_code = null;
    target.update_phone_code_et = null;
    target.update_phone_code_correct = null;
  }
}

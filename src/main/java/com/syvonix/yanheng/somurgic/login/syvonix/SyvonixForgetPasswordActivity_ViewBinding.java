/*
 * Connects SyvonixForgetPasswordActivity's annotated fields to views by resource ID and routes
 * clicks on both buttons to its onViewClicked. The constructor looks up each required view in
 * source, which is the window's decor view when only the activity is given. It casts each view to
 * its field type and keeps the two button views so unbind can detach their listeners. unbind
 * clears the target, the fields and the listeners, and a second call throws IllegalStateException.
 */
package com.syvonix.yanheng.somurgic.login.syvonix;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class SyvonixForgetPasswordActivity_ViewBinding implements Unbinder {
  private SyvonixForgetPasswordActivity target;

  private View view2131690336;

  private View view2131690338;

  @UiThread
  public SyvonixForgetPasswordActivity_ViewBinding(SyvonixForgetPasswordActivity target) {
    // Uses the decor view as the root, so all five IDs must be found in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyvonixForgetPasswordActivity_ViewBinding(final SyvonixForgetPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the ID is absent or the view is not of the given type; the
    // quoted text names the field in that failure.
    target.forgetActivityEditTextPhone = Utils.findRequiredViewAsType(source, R.id.forgetActivity_editText_phone, "field 'forgetActivityEditTextPhone'", AppCompatEditText.class);
    target.forgetActivityEditTextVerificationCode = Utils.findRequiredViewAsType(source, R.id.forgetActivity_editText_VerificationCode, "field 'forgetActivityEditTextVerificationCode'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.forgetActivity_Button_VerificationCode, "field 'forgetActivityButtonVerificationCode' and method 'onViewClicked'");
    target.forgetActivityButtonVerificationCode = Utils.castView(view, R.id.forgetActivity_Button_VerificationCode, "field 'forgetActivityButtonVerificationCode'", AppCompatButton.class);
    view2131690336 = view;
    // The debouncing listener filters out a click that closely follows another, before the
    // activity's own FastClickUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.forgetActivityEditTextPassWord = Utils.findRequiredViewAsType(source, R.id.forgetActivity_editText_passWord, "field 'forgetActivityEditTextPassWord'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.forgetActivity_Button_success, "field 'forgetActivityButtonSuccess' and method 'onViewClicked'");
    target.forgetActivityButtonSuccess = Utils.castView(view, R.id.forgetActivity_Button_success, "field 'forgetActivityButtonSuccess'", AppCompatButton.class);
    view2131690338 = view;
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
    SyvonixForgetPasswordActivity target = this.target;
    // Because target is cleared on the first call, a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgetActivityEditTextPhone = null;
    target.forgetActivityEditTextVerificationCode = null;
    target.forgetActivityButtonVerificationCode = null;
    target.forgetActivityEditTextPassWord = null;
    target.forgetActivityButtonSuccess = null;

    // Clearing the listeners removes the views' references back to the activity.
    view2131690336.setOnClickListener(null);
    view2131690336 = null;
    view2131690338.setOnClickListener(null);
    view2131690338 = null;
  }
}

/*
 * Connects RegisterActivity's view fields and click handling to its layout. The constructor finds
 * the back image, three edit texts and two buttons by ID and stores them on the activity after a
 * type check. The back image and both buttons get debouncing listeners that forward to
 * target.onViewClicked, and each of those views is kept here. unbind clears the activity's fields
 * and these listeners, and throws if the bindings were already cleared.
 */
package com.syvonix.yanheng.somurgic.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Held only so unbind can detach the click listener from each of the three clickable views.
   */
  private View viewActivityRegisterBack;
  private View viewActivityRegisterButtonVerificationCode;
  private View viewActivityRegisterButtonRegister;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Looks views up from the window's decor view, which only works after the activity's layout
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the ID is absent. castView then throws if
    // the view is not an AppCompatImageView.
    view = Utils.findRequiredView(source, R.id.activity_register_back, "field 'activityRegisterBack' and method 'onViewClicked'");
    target.activityRegisterBack = Utils.castView(view, R.id.activity_register_back, "field 'activityRegisterBack'", AppCompatImageView.class);
    viewActivityRegisterBack = view;
    // The debouncing listener ignores a click that arrives before clicks are re-enabled on the
    // main thread, so a double tap on back or register runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three edit texts are looked up and type-checked but get no listener.
    target.activityRegisterEditTextPhoneNumber = Utils.findRequiredViewAsType(source, R.id.activity_register_EditText_phoneNumber, "field 'activityRegisterEditTextPhoneNumber'", AppCompatEditText.class);
    target.activityRegisterEditTextPassWord = Utils.findRequiredViewAsType(source, R.id.activity_register_EditText_passWord, "field 'activityRegisterEditTextPassWord'", AppCompatEditText.class);
    target.activityRegisterEditTextVerificationCode = Utils.findRequiredViewAsType(source, R.id.activity_register_EditText_verificationCode, "field 'activityRegisterEditTextVerificationCode'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.activity_register_Button_VerificationCode, "field 'activityRegisterButtonVerificationCode' and method 'onViewClicked'");
    target.activityRegisterButtonVerificationCode = Utils.castView(view, R.id.activity_register_Button_VerificationCode, "field 'activityRegisterButtonVerificationCode'", AppCompatButton.class);
    viewActivityRegisterButtonVerificationCode = view;
    // Shares onViewClicked with the back image and the register button, so the handler has to tell
    // them apart by ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_register_Button_register, "field 'activityRegisterButtonRegister' and method 'onViewClicked'");
    target.activityRegisterButtonRegister = Utils.castView(view, R.id.activity_register_Button_register, "field 'activityRegisterButtonRegister'", AppCompatButton.class);
    viewActivityRegisterButtonRegister = view;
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
    RegisterActivity target = this.target;
    // Throws on a repeated unbind, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a repeated call is caught by the check above.
    this.target = null;

    target.activityRegisterBack = null;
    target.activityRegisterEditTextPhoneNumber = null;
    target.activityRegisterEditTextPassWord = null;
    target.activityRegisterEditTextVerificationCode = null;
    target.activityRegisterButtonVerificationCode = null;
    target.activityRegisterButtonRegister = null;

    // Detaching the listeners means the views no longer hold handlers that call into the unbound
    // activity.
    viewActivityRegisterBack.setOnClickListener(null);
    viewActivityRegisterBack = null;
    viewActivityRegisterButtonVerificationCode.setOnClickListener(null);
    viewActivityRegisterButtonVerificationCode = null;
    viewActivityRegisterButtonRegister.setOnClickListener(null);
    viewActivityRegisterButtonRegister = null;
  }
}

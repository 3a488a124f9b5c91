/*
 * Connects ForgetPasswordActivity's view fields and click handling to its layout. The constructor
 * looks up each view by ID, casts it, and stores it in the activity's fields. The three clickable
 * views get listeners that all forward to target.onViewClicked, and each clickable view is also
 * kept here so that unbind can detach its listener. unbind nulls the activity's view fields and
 * listener references and may only run once.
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

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. The field on the activity is nulled
   * separately.
   */
  private View viewActivityForgetButtonVerificationCode;
  private View viewActivityForgetButtonRegister;
  private View viewActivityForgetBack;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Looks views up under the window's decor view, so the activity's layout must already be set,
    // or the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field description if the ID is not in the
    // layout or the view is not an AppCompatEditText.
    target.activityForgetEditTextPhoneNumber = Utils.findRequiredViewAsType(source, R.id.activity_forget_EditText_phoneNumber, "field 'activityForgetEditTextPhoneNumber'", AppCompatEditText.class);
    target.activityForgetEditTextPassWord = Utils.findRequiredViewAsType(source, R.id.activity_forget_EditText_passWord, "field 'activityForgetEditTextPassWord'", AppCompatEditText.class);
    target.activityForgetEditTextVerificationCode = Utils.findRequiredViewAsType(source, R.id.activity_forget_EditText_verificationCode, "field 'activityForgetEditTextVerificationCode'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.activity_forget_Button_VerificationCode, "field 'activityForgetButtonVerificationCode' and method 'onViewClicked'");
    target.activityForgetButtonVerificationCode = Utils.castView(view, R.id.activity_forget_Button_VerificationCode, "field 'activityForgetButtonVerificationCode'", AppCompatButton.class);
    viewActivityForgetButtonVerificationCode = view;
    // Butter Knife's debouncing listener ignores a second click that arrives before the main
    // thread re-enables clicks, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share one handler, which must tell them apart by the view's
        // ID.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_forget_Button_register, "field 'activityForgetButtonRegister' and method 'onViewClicked'");
    target.activityForgetButtonRegister = Utils.castView(view, R.id.activity_forget_Button_register, "field 'activityForgetButtonRegister'", AppCompatButton.class);
    viewActivityForgetButtonRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_forget_back, "field 'activityForgetBack' and method 'onViewClicked'");
    target.activityForgetBack = Utils.castView(view, R.id.activity_forget_back, "field 'activityForgetBack'", AppCompatImageView.class);
    viewActivityForgetBack = view;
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
    ForgetPasswordActivity target = this.target;
    // A second unbind call throws here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any later call.
    this.target = null;

    target.activityForgetEditTextPhoneNumber = null;
    target.activityForgetEditTextPassWord = null;
    target.activityForgetEditTextVerificationCode = null;
    target.activityForgetButtonVerificationCode = null;
    target.activityForgetButtonRegister = null;
    target.activityForgetBack = null;

    // Removing the listeners means the views no longer hold handlers that reference the activity
    // once it is unbound.
    viewActivityForgetButtonVerificationCode.setOnClickListener(null);
    viewActivityForgetButtonVerificationCode = null;
    viewActivityForgetButtonRegister.setOnClickListener(null);
    viewActivityForgetButtonRegister = null;
    viewActivityForgetBack.setOnClickListener(null);
    viewActivityForgetBack = null;
  }
}

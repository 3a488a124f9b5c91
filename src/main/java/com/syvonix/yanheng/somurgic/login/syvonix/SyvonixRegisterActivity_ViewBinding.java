/*
 * Binds a SyvonixRegisterActivity: three edit texts for phone, password and verification code, and
 * two buttons, the code request and next, whose clicks go to onViewClicked. The constructor mixes
 * typed lookups with listener setup and stops at the first missing id. unbind nulls all five
 * activity fields and both listeners, and the object cannot be unbound again afterwards.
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

public class SyvonixRegisterActivity_ViewBinding implements Unbinder {
  private SyvonixRegisterActivity target;

  /**
   * Hold the two clickable views for unbind, independent of the activity's fields.
   */
  private View viewRegisterActivityButtonVerificationCode;
  private View viewRegisterActivityButtonNext;

  @UiThread
  public SyvonixRegisterActivity_ViewBinding(SyvonixRegisterActivity target) {
    // Binding against the decor view means the activity's content view must already exist; the
    // two-argument form lets a caller pass another root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyvonixRegisterActivity_ViewBinding(final SyvonixRegisterActivity target, View source) {
    this.target = target;

    View view;
    target.registerActivityEditTextPhone = Utils.findRequiredViewAsType(source, R.id.registerActivity_editText_phone, "field 'registerActivityEditTextPhone'", AppCompatEditText.class);
    target.registerActivityEditTextPassWord = Utils.findRequiredViewAsType(source, R.id.registerActivity_editText_passWord, "field 'registerActivityEditTextPassWord'", AppCompatEditText.class);
    // Split into findRequiredView and castView so the same view is stored as an AppCompatButton
    // and also kept as a plain View for the listener. A non-button at this id throws here.
    view = Utils.findRequiredView(source, R.id.registerActivity_Button_VerificationCode, "field 'registerActivityButtonVerificationCode' and method 'onViewClicked'");
    target.registerActivityButtonVerificationCode = Utils.castView(view, R.id.registerActivity_Button_VerificationCode, "field 'registerActivityButtonVerificationCode'", AppCompatButton.class);
    viewRegisterActivityButtonVerificationCode = view;
    // With the debouncing listener, a second click delivered before the main thread's next post
    // runs is ignored, so a quick double tap requests a code once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerActivityEditTextVerificationCode = Utils.findRequiredViewAsType(source, R.id.registerActivity_editText_VerificationCode, "field 'registerActivityEditTextVerificationCode'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.registerActivity_Button_next, "field 'registerActivityButtonNext' and method 'onViewClicked'");
    target.registerActivityButtonNext = Utils.castView(view, R.id.registerActivity_Button_next, "field 'registerActivityButtonNext'", AppCompatButton.class);
    viewRegisterActivityButtonNext = view;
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
    SyvonixRegisterActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the already-null view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerActivityEditTextPhone = null;
    target.registerActivityEditTextPassWord = null;
    target.registerActivityButtonVerificationCode = null;
    target.registerActivityEditTextVerificationCode = null;
    target.registerActivityButtonNext = null;

    viewRegisterActivityButtonVerificationCode.setOnClickListener(null);
    viewRegisterActivityButtonVerificationCode = null;
    viewRegisterActivityButtonNext.setOnClickListener(null);
    viewRegisterActivityButtonNext = null;
  }
}

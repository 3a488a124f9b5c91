/*
 * Connects LoginActivity's view fields and click handling to its layout. The constructor finds
 * each view by ID, casts it to the declared type, and stores it on the activity. The login button
 * and the forget-password and register texts get debouncing listeners that forward to
 * target.onViewClicked, and those three views are also kept here. unbind nulls every bound field
 * on the activity, detaches the three listeners, and throws if called again.
 */
package com.syvonix.yanheng.somurgic.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These three fields exist only so unbind can remove the click listeners. The other bound views
   * have no listener and are not kept here.
   */
  private View viewLoginActivityButtonLogin;
  private View viewLoginActivityTextViewForgetPassword;
  private View viewLoginActivityTextViewRegister;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The view with this ID must be an AppCompatButton, or the cast check throws with the quoted
    // field description.
    target.loginActivityImageViewBack = Utils.findRequiredViewAsType(source, R.id.loginActivity_ImageView_back, "field 'loginActivityImageViewBack'", AppCompatButton.class);
    target.loginActivityImageViewPhone = Utils.findRequiredViewAsType(source, R.id.loginActivity_ImageView_phone, "field 'loginActivityImageViewPhone'", AppCompatImageView.class);
    // Each lookup throws if the ID is missing from the layout, so every one of these views has to
    // exist.
    target.loginActivityEditTextPhoneName = Utils.findRequiredViewAsType(source, R.id.loginActivity_editText_phoneName, "field 'loginActivityEditTextPhoneName'", AppCompatEditText.class);
    target.loginActivityImageViewPassWord = Utils.findRequiredViewAsType(source, R.id.loginActivity_ImageView_passWord, "field 'loginActivityImageViewPassWord'", AppCompatImageView.class);
    target.loginActivityEditTextPassWord = Utils.findRequiredViewAsType(source, R.id.loginActivity_editText_passWord, "field 'loginActivityEditTextPassWord'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.loginActivity_Button_login, "field 'loginActivityButtonLogin' and method 'onViewClicked'");
    target.loginActivityButtonLogin = Utils.castView(view, R.id.loginActivity_Button_login, "field 'loginActivityButtonLogin'", AppCompatButton.class);
    viewLoginActivityButtonLogin = view;
    // Debouncing drops a click that arrives before clicks are re-enabled on the main thread, so
    // repeat taps do not send duplicate login calls to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Login, forget-password and register all call the same method, which has to branch on the
        // clicked view's ID.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginActivity_TextView_forgetPassword, "field 'loginActivityTextViewForgetPassword' and method 'onViewClicked'");
    target.loginActivityTextViewForgetPassword = Utils.castView(view, R.id.loginActivity_TextView_forgetPassword, "field 'loginActivityTextViewForgetPassword'", AppCompatTextView.class);
    viewLoginActivityTextViewForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginActivity_TextView_register, "field 'loginActivityTextViewRegister' and method 'onViewClicked'");
    target.loginActivityTextViewRegister = Utils.castView(view, R.id.loginActivity_TextView_register, "field 'loginActivityTextViewRegister'", AppCompatTextView.class);
    viewLoginActivityTextViewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A plain lookup with no listener. Clicks on this view are not routed to the activity.
    target.loginActivityTextViewPassWord = Utils.findRequiredViewAsType(source, R.id.loginActivity_textView_passWord, "field 'loginActivityTextViewPassWord'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind. target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind hits the check above.
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so the unbound views are
    // not reached through it.
    target.loginActivityImageViewBack = null;
    target.loginActivityImageViewPhone = null;
    target.loginActivityEditTextPhoneName = null;
    target.loginActivityImageViewPassWord = null;
    target.loginActivityEditTextPassWord = null;
    target.loginActivityButtonLogin = null;
    target.loginActivityTextViewForgetPassword = null;
    target.loginActivityTextViewRegister = null;
    target.loginActivityTextViewPassWord = null;

    // Detaching the listeners stops the views from keeping handlers that call back into the
    // unbound activity.
    viewLoginActivityButtonLogin.setOnClickListener(null);
    viewLoginActivityButtonLogin = null;
    viewLoginActivityTextViewForgetPassword.setOnClickListener(null);
    viewLoginActivityTextViewForgetPassword = null;
    viewLoginActivityTextViewRegister.setOnClickListener(null);
    viewLoginActivityTextViewRegister = null;
  }
}

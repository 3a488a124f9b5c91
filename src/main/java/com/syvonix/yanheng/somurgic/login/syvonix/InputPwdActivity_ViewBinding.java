/*
 * Fills InputPwdActivity's four view fields from a root view. It routes clicks on the back image,
 * login button and forgot-password button to target.onViewClicked through debouncing listeners.
 * The three clickable views are kept in fields so unbind can detach their listeners. unbind clears
 * every reference and works only once; a second call throws IllegalStateException.
 */
package com.syvonix.yanheng.somurgic.login.syvonix;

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

public class InputPwdActivity_ViewBinding implements Unbinder {
  private InputPwdActivity target;

  private View backClickView;
  private View loginClickView;
  private View forgetPwdClickView;

  @UiThread
  public InputPwdActivity_ViewBinding(InputPwdActivity target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputPwdActivity_ViewBinding(final InputPwdActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and handler that need this id when the lookup fails.
    view = Utils.findRequiredView(source, R.id.back_imageview_logininputpwd, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.back_imageview_logininputpwd, "field 'backImageView'", AppCompatImageView.class);
    backClickView = view;
    // The debouncing listener filters repeated clicks before doClick forwards the view, in front
    // of the activity's own FastClickUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The password field has no click handler, so it is looked up by type and not kept for
    // unbinding.
    target.pwdEdt = Utils.findRequiredViewAsType(source, R.id.pwd_edittext_logininputpwd, "field 'pwdEdt'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.login_button_logininputpwd, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_button_logininputpwd, "field 'loginBtn'", AppCompatButton.class);
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetpwd_button_logininputpwd, "field 'forgetPwdBtn' and method 'onViewClicked'");
    target.forgetPwdBtn = Utils.castView(view, R.id.forgetpwd_button_logininputpwd, "field 'forgetPwdBtn'", AppCompatButton.class);
    forgetPwdClickView = view;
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
    InputPwdActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching fields already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImageView = null;
    target.pwdEdt = null;
    target.loginBtn = null;
    target.forgetPwdBtn = null;

    // Removing the listeners drops the views' references to the activity captured in each
    // listener.
    backClickView.setOnClickListener(null);
    backClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
    forgetPwdClickView.setOnClickListener(null);
    forgetPwdClickView = null;
  }
}

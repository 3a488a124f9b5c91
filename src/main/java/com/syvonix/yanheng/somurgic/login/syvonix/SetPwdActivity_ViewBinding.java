/*
 * Binds a SetPwdActivity's password field, its title and two clickable views, the confirm button
 * and the jump text, which both route to onViewClicked. Lookups run in the order written, and the
 * first missing or mistyped id stops construction with an IllegalStateException that names the
 * field. unbind reverses this work, once.
 */
package com.syvonix.yanheng.somurgic.login.syvonix;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class SetPwdActivity_ViewBinding implements Unbinder {
  private SetPwdActivity target;

  /**
   * Separate references to the two clickable views, which unbind needs to remove their listeners.
   */
  private View viewAffirmButtonLoginsetpwd;
  private View viewTvJump;

  @UiThread
  public SetPwdActivity_ViewBinding(SetPwdActivity target) {
    // Looks up views from the decor view, so the layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPwdActivity_ViewBinding(final SetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.pwdEdt = Utils.findRequiredViewAsType(source, R.id.pwd_edittext_loginsetpwd, "field 'pwdEdt'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.affirm_button_loginsetpwd, "field 'affirmBtn' and method 'onViewClicked'");
    target.affirmBtn = Utils.castView(view, R.id.affirm_button_loginsetpwd, "field 'affirmBtn'", AppCompatButton.class);
    viewAffirmButtonLoginsetpwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The jump text gets the same handler as the confirm button, so onViewClicked has to branch on
    // the clicked view's id.
    view = Utils.findRequiredView(source, R.id.tv_jump, "field 'textJump' and method 'onViewClicked'");
    target.textJump = Utils.castView(view, R.id.tv_jump, "field 'textJump'", AppCompatTextView.class);
    viewTvJump = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_textview_loginsetpwd, "field 'titleTextView'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws instead of nulling the fields again.
    this.target = null;

    target.pwdEdt = null;
    target.affirmBtn = null;
    target.textJump = null;
    target.titleTextView = null;

    viewAffirmButtonLoginsetpwd.setOnClickListener(null);
    viewAffirmButtonLoginsetpwd = null;
    viewTvJump.setOnClickListener(null);
    viewTvJump = null;
  }
}

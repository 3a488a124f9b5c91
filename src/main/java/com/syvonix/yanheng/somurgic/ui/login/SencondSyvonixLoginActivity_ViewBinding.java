/*
 * Connects SencondSyvonixLoginActivity to its phone-login layout: the constructor finds each
 * required view by id, stores it in the activity's fields and sends clicks on four views to
 * onViewClicked. The clicked views are kept here so unbind can remove their listeners; unbind
 * nulls everything and throws if called a second time.
 */
package com.syvonix.yanheng.somurgic.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class SencondSyvonixLoginActivity_ViewBinding implements Unbinder {
  private SencondSyvonixLoginActivity target;

  private View viewRemoveButtonLogininputphone;
  private View viewNextButtonLogininputphone;
  private View viewTouristIdentifyButtonLogininputphone;
  private View viewImageWeixLogin;

  @UiThread
  public SencondSyvonixLoginActivity_ViewBinding(SencondSyvonixLoginActivity target) {
    // Searches the whole window, through its decor view, for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SencondSyvonixLoginActivity_ViewBinding(final SencondSyvonixLoginActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw with the quoted description when an id is missing or of another type,
    // so a mismatched layout fails at binding time.
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phone_editText_logininputphone, "field 'phoneEdt'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.remove_button_logininputphone, "field 'removeBtn' and method 'onViewClicked'");
    target.removeBtn = Utils.castView(view, R.id.remove_button_logininputphone, "field 'removeBtn'", AppCompatButton.class);
    viewRemoveButtonLogininputphone = view;
    // The debouncing listener ignores further clicks until the main thread moves on, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_button_logininputphone, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.next_button_logininputphone, "field 'nextBtn'", AppCompatButton.class);
    viewNextButtonLogininputphone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.touristIdentify_button_logininputphone, "field 'touristIdentifyBtn' and method 'onViewClicked'");
    target.touristIdentifyBtn = Utils.castView(view, R.id.touristIdentify_button_logininputphone, "field 'touristIdentifyBtn'", AppCompatButton.class);
    viewTouristIdentifyButtonLogininputphone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlWexinLoginShow = Utils.findRequiredViewAsType(source, R.id.rv_weixin_login, "field 'mRlWexinLoginShow'", RelativeLayout.class);
    // This image gets a click handler but no activity field, so only its listener needs clearing
    // later.
    view = Utils.findRequiredView(source, R.id.image_weix_login, "method 'onViewClicked'");
    viewImageWeixLogin = view;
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
    SencondSyvonixLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so a second unbind hits the check above.
    this.target = null;

    target.phoneEdt = null;
    target.removeBtn = null;
    target.nextBtn = null;
    target.touristIdentifyBtn = null;
    target.mRlWexinLoginShow = null;

    // Dropping the listeners releases the references to the activity held by the anonymous
    // listener classes.
    viewRemoveButtonLogininputphone.setOnClickListener(null);
    viewRemoveButtonLogininputphone = null;
    viewNextButtonLogininputphone.setOnClickListener(null);
    viewNextButtonLogininputphone = null;
    viewTouristIdentifyButtonLogininputphone.setOnClickListener(null);
    viewTouristIdentifyButtonLogininputphone = null;
    viewImageWeixLogin.setOnClickListener(null);
    viewImageWeixLogin = null;
  }
}

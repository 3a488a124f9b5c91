/*
 * Wires AccountManagerActivity's views for ButterKnife. The constructor looks up each view by id
 * in the given root and stores it in the activity's fields. Clicks on four of those views go to
 * the activity's onViewClicked(View), and unbind() reverses both steps. The four clickable views
 * are also kept in this object's own fields, so unbind() can detach their listeners after the
 * activity's fields are nulled. Construction must happen after the activity's content view is set,
 * and unbind() may be called only once.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class AccountManagerActivity_ViewBinding implements Unbinder {
  private AccountManagerActivity target;

  /**
   * Private copies of the clickable views, held here so unbind() can still reach them after the
   * activity's fields are cleared.
   */
  private View backImgClick;
  private View uploadPwdClick;
  private View bindWechatClick;
  private View accountUpdatePhoneClick;

  @UiThread
  public AccountManagerActivity_ViewBinding(AccountManagerActivity target) {
    // Uses the window's decor view as the lookup root, so every id below must be in the layout
    // already set on the activity. A missing id makes findRequiredView throw
    // IllegalStateException, with the field named in its message.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountManagerActivity_ViewBinding(final AccountManagerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_imageview_activity_account, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_imageview_activity_account, "field 'backImg'", AppCompatImageView.class);
    backImgClick = view;
    // The debouncing listener drops a repeat click that follows too quickly. The anonymous class
    // captures target, which is why unbind() later removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.updatepwd_view_activity_account, "field 'uploadPwdView' and method 'onViewClicked'");
    target.uploadPwdView = Utils.castView(view, R.id.updatepwd_view_activity_account, "field 'uploadPwdView'", RelativeLayout.class);
    uploadPwdClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bindwechat_view_activity_account, "field 'bindWechatView' and method 'onViewClicked'");
    target.bindWechatView = Utils.castView(view, R.id.bindwechat_view_activity_account, "field 'bindWechatView'", RelativeLayout.class);
    bindWechatClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_update_phone, "field 'account_update_phone' and method 'onViewClicked'");
    target.account_update_phone = Utils.castView(view, R.id.account_update_phone, "field 'account_update_phone'", RelativeLayout.class);
    accountUpdatePhoneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // isBindTv has no click handler, so it gets only a typed lookup and no entry in the click
    // fields.
    target.isBindTv = Utils.findRequiredViewAsType(source, R.id.isbind_text_activity_account, "field 'isBindTv'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountManagerActivity target = this.target;
    // Clearing target first makes a second unbind() fail here instead of running on already nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.uploadPwdView = null;
    target.bindWechatView = null;
    target.account_update_phone = null;
    target.isBindTv = null;

    backImgClick.setOnClickListener(null);
    backImgClick = null;
    uploadPwdClick.setOnClickListener(null);
    uploadPwdClick = null;
    bindWechatClick.setOnClickListener(null);
    bindWechatClick = null;
    accountUpdatePhoneClick.setOnClickListener(null);
    accountUpdatePhoneClick = null;
  }
}

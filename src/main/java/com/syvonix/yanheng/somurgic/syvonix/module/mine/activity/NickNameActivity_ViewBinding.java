/*
 * Finds each view NickNameActivity binds by id, casts it to the field's type and assigns it. It
 * also attaches click listeners to the back and confirm views that forward to onViewClicked.
 * unbind reverses this: it nulls every bound field, detaches both listeners and drops the target,
 * so a second call fails.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class NickNameActivity_ViewBinding implements Unbinder {
  private NickNameActivity target;

  /**
   * Keeps the back view so unbind can detach its click listener.
   */
  private View view2131690217;

  /**
   * Keeps the confirm view for the same reason.
   */
  private View view2131690218;

  @UiThread
  public NickNameActivity_ViewBinding(NickNameActivity target) {
    // Uses the window's decor view as the search root, so every view in the content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NickNameActivity_ViewBinding(final NickNameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, using the description string to name the
    // field and method in the message.
    view = Utils.findRequiredView(source, R.id.activity_nickName_back, "field 'activityNickNameBack' and method 'onViewClicked'");
    target.activityNickNameBack = Utils.castView(view, R.id.activity_nickName_back, "field 'activityNickNameBack'", AppCompatImageView.class);
    view2131690217 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks; onViewClicked adds its own
    // FastClickUtils check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.activityNickNameText = Utils.findRequiredViewAsType(source, R.id.activity_nickName_Text, "field 'activityNickNameText'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.activity_nickName_confirm, "field 'activityNickNameConfirm' and method 'onViewClicked'");
    target.activityNickNameConfirm = Utils.castView(view, R.id.activity_nickName_confirm, "field 'activityNickNameConfirm'", AppCompatTextView.class);
    view2131690218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.activityNickNameRelativeLayout = Utils.findRequiredViewAsType(source, R.id.activity_nickName_RelativeLayout, "field 'activityNickNameRelativeLayout'", RelativeLayout.class);
    target.activityNickNameInfo = Utils.findRequiredViewAsType(source, R.id.activity_nickName_info, "field 'activityNickNameInfo'", AppCompatTextView.class);
    target.activityNickNameEditText = Utils.findRequiredViewAsType(source, R.id.activity_nickName_editText, "field 'activityNickNameEditText'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NickNameActivity target = this.target;
    // The target is nulled right after this check, so a repeated unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityNickNameBack = null;
    target.activityNickNameText = null;
    target.activityNickNameConfirm = null;
    target.activityNickNameRelativeLayout = null;
    target.activityNickNameInfo = null;
    target.activityNickNameEditText = null;

    view2131690217.setOnClickListener(null);
    view2131690217 = null;
    view2131690218.setOnClickListener(null);
    view2131690218 = null;
  }
}

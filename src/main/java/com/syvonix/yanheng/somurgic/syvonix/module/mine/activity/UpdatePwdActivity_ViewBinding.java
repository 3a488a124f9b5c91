/*
 * Wires UpdatePwdActivity's views and clicks: the two-argument constructor finds each required
 * view by id in source, casts it into the matching field of target, and for the five clickable
 * views attaches a DebouncingOnClickListener that forwards to target.onViewClicked. The
 * one-argument constructor uses the window's decor view as source. The clickable views are kept in
 * fields so unbind can detach their listeners. unbind clears every field and the target, and a
 * second call throws IllegalStateException.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity;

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

public class UpdatePwdActivity_ViewBinding implements Unbinder {
  /**
   * target stays non-null from construction until unbind, which uses a null target to detect a
   * repeated call.
   */
  private UpdatePwdActivity target;

  /**
   * These five fields keep the clickable views so unbind can remove their listeners; the other
   * bound views have no listener and need no reference.
   */
  private View view2131690363;

  private View view2131690366;

  private View view2131690370;

  private View view2131690372;

  private View view2131690373;

  @UiThread
  public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target) {
    // The lookup searches the whole window content, so this has to run after setContentView, as
    // onCreate does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back_imageview_activity_updatepwd, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_imageview_activity_updatepwd, "field 'backImg'", AppCompatImageView.class);
    view2131690363 = view;
    // ButterKnife's debouncing listener drops a second click that arrives before it re-enables
    // itself, on top of the FastClickUtils check in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one step.
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_text_activity_inputexaminfo, "field 'phoneTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.vercode_button_activity_inputexaminfo, "field 'vercodeBtn' and method 'onViewClicked'");
    target.vercodeBtn = Utils.castView(view, R.id.vercode_button_activity_inputexaminfo, "field 'vercodeBtn'", AppCompatButton.class);
    view2131690366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.vercode = Utils.findRequiredViewAsType(source, R.id.vercode_edittext_activity_inputexaminfo, "field 'vercode'", AppCompatEditText.class);
    target.vercodeStatusImg = Utils.findRequiredViewAsType(source, R.id.vercodestatus_imageview_activity_inputexaminfo, "field 'vercodeStatusImg'", AppCompatImageView.class);
    target.newpwdEdt1 = Utils.findRequiredViewAsType(source, R.id.newpwd1_edittext_activity_inputexaminfo, "field 'newpwdEdt1'", AppCompatEditText.class);
    target.newpwdEdt2 = Utils.findRequiredViewAsType(source, R.id.newpwd2_edittext_activity_inputexaminfo, "field 'newpwdEdt2'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.visible1_imageview_activity_inputexaminfo, "field 'visibleImg1' and method 'onViewClicked'");
    target.visibleImg1 = Utils.castView(view, R.id.visible1_imageview_activity_inputexaminfo, "field 'visibleImg1'", AppCompatImageView.class);
    view2131690370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.visible2_imageview_activity_inputexaminfo, "field 'visibleImg2' and method 'onViewClicked'");
    target.visibleImg2 = Utils.castView(view, R.id.visible2_imageview_activity_inputexaminfo, "field 'visibleImg2'", AppCompatImageView.class);
    view2131690372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.affirm_button_activity_inputexaminfo, "field 'affirmBtn' and method 'onViewClicked'");
    target.affirmBtn = Utils.castView(view, R.id.affirm_button_activity_inputexaminfo, "field 'affirmBtn'", AppCompatButton.class);
    view2131690373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePwdActivity target = this.target;
    // A repeated unbind fails fast here instead of dereferencing views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.phoneTv = null;
    target.vercodeBtn = null;
    target.vercode = null;
    target.vercodeStatusImg = null;
    target.newpwdEdt1 = null;
    target.newpwdEdt2 = null;
    target.visibleImg1 = null;
    target.visibleImg2 = null;
    target.affirmBtn = null;

    // Removing the listeners means the views no longer hold the anonymous listeners that reference
    // target, and nulling the fields drops this object's references to the views.
    view2131690363.setOnClickListener(null);
    view2131690363 = null;
    view2131690366.setOnClickListener(null);
    view2131690366 = null;
    view2131690370.setOnClickListener(null);
    view2131690370 = null;
    view2131690372.setOnClickListener(null);
    view2131690372 = null;
    view2131690373.setOnClickListener(null);
    view2131690373 = null;
  }
}

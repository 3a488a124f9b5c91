/*
 * Connects HeadPortraitActivity's views to its fields through ButterKnife. Clicks from five views
 * go to one onViewClicked(View) handler, which must branch on the view it receives: back, the
 * three images for man, woman and default, and the complete button. The title text and title
 * layout are looked up but get no listener. Each clickable view is also kept in a private field of
 * this binding, so unbind() can remove its listener after the activity's references are gone.
 * unbind() runs once; a second call throws IllegalStateException.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class HeadPortraitActivity_ViewBinding implements Unbinder {
  private HeadPortraitActivity target;

  /**
   * One field per clickable view; unbind() clears them in the same order they were bound.
   */
  private View backClick;
  private View manClick;
  private View womanClick;
  private View defaultClick;
  private View completeClick;

  @UiThread
  public HeadPortraitActivity_ViewBinding(HeadPortraitActivity target) {
    // Delegates to the two-argument constructor with the window's decor view, which holds the
    // layout only once the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeadPortraitActivity_ViewBinding(final HeadPortraitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent; the string is used only
    // in that message.
    view = Utils.findRequiredView(source, R.id.activity_headPortrait_back, "field 'activityHeadPortraitBack' and method 'onViewClicked'");
    // castView then checks the type, so a layout element that is not an AppCompatImageView fails
    // here at bind time rather than later.
    target.activityHeadPortraitBack = Utils.castView(view, R.id.activity_headPortrait_back, "field 'activityHeadPortraitBack'", AppCompatImageView.class);
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.activityHeadPortraitText = Utils.findRequiredViewAsType(source, R.id.activity_headPortrait_Text, "field 'activityHeadPortraitText'", AppCompatTextView.class);
    target.activityHeadPortraitTitle = Utils.findRequiredViewAsType(source, R.id.activity_headPortrait_Title, "field 'activityHeadPortraitTitle'", RelativeLayout.class);
    // The three images share the single handler; choosing among man, woman and default happens
    // inside onViewClicked, not here.
    view = Utils.findRequiredView(source, R.id.activity_headPortrait_ImageView_man, "field 'activityHeadPortraitImageViewMan' and method 'onViewClicked'");
    target.activityHeadPortraitImageViewMan = Utils.castView(view, R.id.activity_headPortrait_ImageView_man, "field 'activityHeadPortraitImageViewMan'", AppCompatImageView.class);
    manClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_headPortrait_ImageView_woman, "field 'activityHeadPortraitImageViewWoman' and method 'onViewClicked'");
    target.activityHeadPortraitImageViewWoman = Utils.castView(view, R.id.activity_headPortrait_ImageView_woman, "field 'activityHeadPortraitImageViewWoman'", AppCompatImageView.class);
    womanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_headPortrait_ImageView_default, "field 'activityHeadPortraitImageViewDefault' and method 'onViewClicked'");
    target.activityHeadPortraitImageViewDefault = Utils.castView(view, R.id.activity_headPortrait_ImageView_default, "field 'activityHeadPortraitImageViewDefault'", AppCompatImageView.class);
    defaultClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_headPortrait_Button_complete, "field 'activityHeadPortraitButtonComplete' and method 'onViewClicked'");
    // The complete button is cast to AppCompatButton, so the layout must declare that type or a
    // subclass.
    target.activityHeadPortraitButtonComplete = Utils.castView(view, R.id.activity_headPortrait_Button_complete, "field 'activityHeadPortraitButtonComplete'", AppCompatButton.class);
    completeClick = view;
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
    HeadPortraitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are nulled first; the local target copy keeps them reachable for this step
    // even though this.target is already null.
    target.activityHeadPortraitBack = null;
    target.activityHeadPortraitText = null;
    target.activityHeadPortraitTitle = null;
    target.activityHeadPortraitImageViewMan = null;
    target.activityHeadPortraitImageViewWoman = null;
    target.activityHeadPortraitImageViewDefault = null;
    target.activityHeadPortraitButtonComplete = null;

    backClick.setOnClickListener(null);
    backClick = null;
    manClick.setOnClickListener(null);
    manClick = null;
    womanClick.setOnClickListener(null);
    womanClick = null;
    defaultClick.setOnClickListener(null);
    defaultClick = null;
    completeClick.setOnClickListener(null);
    completeClick = null;
  }
}

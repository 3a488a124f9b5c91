/*
 * Connects the activity's annotated fields to views in its layout and routes clicks on the back,
 * subscribe and share views to onViewClicked, then reverses all of this in unbind. The
 * one-argument constructor searches the window's decor view, so it needs setContentView to have
 * run. Each lookup throws, naming the field, if a required id is missing or has the wrong type.
 * Each clickable view is also kept in its own field so that unbind can remove its listener.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class LifeCoachWebViewActivity_ViewBinding implements Unbinder {
  private LifeCoachWebViewActivity target;

  private View view2131690103;

  private View view2131690030;

  private View view2131690104;

  @UiThread
  public LifeCoachWebViewActivity_ViewBinding(LifeCoachWebViewActivity target) {
    // The decor view holds the whole content set by setContentView, so every id in the activity
    // layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LifeCoachWebViewActivity_ViewBinding(final LifeCoachWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.activityLifeCoachParentRelativeLayout = Utils.findRequiredViewAsType(source, R.id.activity_lifeCoach_ParentRelativeLayout, "field 'activityLifeCoachParentRelativeLayout'", RelativeLayout.class);
    target.activityLifeCoachWebView = Utils.findRequiredViewAsType(source, R.id.activity_lifeCoach_webView, "field 'activityLifeCoachWebView'", WebView.class);
    // findRequiredView and castView are split here, instead of one typed lookup, so the untyped
    // view can also be stored and given a click listener.
    view = Utils.findRequiredView(source, R.id.activity_lifeCoach_back, "field 'activityLifeCoachBack' and method 'onViewClicked'");
    target.activityLifeCoachBack = Utils.castView(view, R.id.activity_lifeCoach_back, "field 'activityLifeCoachBack'", AppCompatImageView.class);
    view2131690103 = view;
    // Clicks pass through ButterKnife's debouncing wrapper, which drops rapid repeats, before the
    // activity applies its own FastClickUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_headPortrait_Button_complete, "field 'activityHeadPortraitButtonComplete' and method 'onViewClicked'");
    target.activityHeadPortraitButtonComplete = Utils.castView(view, R.id.activity_headPortrait_Button_complete, "field 'activityHeadPortraitButtonComplete'", AppCompatTextView.class);
    view2131690030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_nickName_share, "field 'activityNickNameShare' and method 'onViewClicked'");
    target.activityNickNameShare = Utils.castView(view, R.id.activity_nickName_share, "field 'activityNickNameShare'", AppCompatImageView.class);
    view2131690104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The relative layout is bound last, but onCreate only touches it after the whole constructor
    // has returned.
    target.activityHeadPortraitRelativeLayout = Utils.findRequiredViewAsType(source, R.id.activity_headPortrait_RelativeLayout, "field 'activityHeadPortraitRelativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeCoachWebViewActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityLifeCoachParentRelativeLayout = null;
    target.activityLifeCoachWebView = null;
    target.activityLifeCoachBack = null;
    target.activityHeadPortraitButtonComplete = null;
    target.activityNickNameShare = null;
    target.activityHeadPortraitRelativeLayout = null;

    // Listeners are removed from the stored views so those views no longer refer to the activity,
    // and only then are the fields nulled.
    view2131690103.setOnClickListener(null);
    view2131690103 = null;
    view2131690030.setOnClickListener(null);
    view2131690030 = null;
    view2131690104.setOnClickListener(null);
    view2131690104 = null;
  }
}

/*
 * Connects the views of FindWebViewActivity's layout to its annotated fields and routes clicks on
 * the back and share icons to onViewClicked. The constructor looks up each required view and casts
 * it, and unbind later reverses all of it.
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

public class FindWebViewActivity_ViewBinding implements Unbinder {
  private FindWebViewActivity target;

  private View activityFindBackView;

  private View activityFindWebViewShareView;

  @UiThread
  public FindWebViewActivity_ViewBinding(FindWebViewActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindWebViewActivity_ViewBinding(final FindWebViewActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.activity_find_back, "field 'activityFindBack' and method 'onViewClicked'");
    target.activityFindBack = Utils.castView(view, R.id.activity_find_back, "field 'activityFindBack'", AppCompatImageView.class);
    // Kept so unbind can remove this view's click listener.
    activityFindBackView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, in addition to the activity's
    // own FastClickUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.activityNickNameText = Utils.findRequiredViewAsType(source, R.id.activity_nickName_Text, "field 'activityNickNameText'", AppCompatTextView.class);
    target.activityFindRelativeLayout = Utils.findRequiredViewAsType(source, R.id.activity_find_RelativeLayout, "field 'activityFindRelativeLayout'", RelativeLayout.class);
    target.activityFindWebView = Utils.findRequiredViewAsType(source, R.id.activity_find_WebView, "field 'activityFindWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.activity_find_webView_share, "field 'activityFindWebViewShare' and method 'onViewClicked'");
    target.activityFindWebViewShare = Utils.castView(view, R.id.activity_find_webView_share, "field 'activityFindWebViewShare'", AppCompatImageView.class);
    activityFindWebViewShareView = view;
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
    FindWebViewActivity target = this.target;
    // Clearing target right after this check makes a second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityFindBack = null;
    target.activityNickNameText = null;
    target.activityFindRelativeLayout = null;
    target.activityFindWebView = null;
    target.activityFindWebViewShare = null;

    // Removing the listeners stops the views from holding references that reach the activity.
    activityFindBackView.setOnClickListener(null);
    activityFindBackView = null;
    activityFindWebViewShareView.setOnClickListener(null);
    activityFindWebViewShareView = null;
  }
}

/*
 * Binds the views of HomePageCardWebViewActivity by resource id and wires its back and share
 * buttons to the activity's click handler. The constructor looks up each required view in a root
 * view, casts it and stores it in the activity's fields. It also keeps the two clickable views so
 * that unbind can detach their listeners. unbind clears the fields and may run only once per
 * binding.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.home.web;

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
import com.syvonix.yanheng.somurgic.view.ObservableWebView;

public class HomePageCardWebViewActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind call is detected.
   */
  private HomePageCardWebViewActivity target;

  /**
   * Back button, kept only so unbind can remove its click listener.
   */
  private View view2131690418;

  private View view2131690420;

  @UiThread
  public HomePageCardWebViewActivity_ViewBinding(HomePageCardWebViewActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomePageCardWebViewActivity_ViewBinding(final HomePageCardWebViewActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup fails with this description if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.activity_webview_home_page_back, "field 'activityWebviewHomePageBack' and method 'onViewClicked'");
    target.activityWebviewHomePageBack = Utils.castView(view, R.id.activity_webview_home_page_back, "field 'activityWebviewHomePageBack'", AppCompatImageView.class);
    view2131690418 = view;
    // The debouncing listener ignores rapid repeat taps; back and share both call onViewClicked,
    // which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.activityWebviewHomePageTv = Utils.findRequiredViewAsType(source, R.id.activity_webview_home_page_tv, "field 'activityWebviewHomePageTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.activity_webview_home_page_share, "field 'activityWebviewHomePageShare' and method 'onViewClicked'");
    target.activityWebviewHomePageShare = Utils.castView(view, R.id.activity_webview_home_page_share, "field 'activityWebviewHomePageShare'", AppCompatImageView.class);
    view2131690420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.activityWebviewHomePageTitle = Utils.findRequiredViewAsType(source, R.id.activity_webview_home_page_title, "field 'activityWebviewHomePageTitle'", RelativeLayout.class);
    target.activityWebviewHomePage = Utils.findRequiredViewAsType(source, R.id.activity_webview_home_page, "field 'activityWebviewHomePage'", ObservableWebView.class);
    target.activityWebviewBlank = Utils.findRequiredViewAsType(source, R.id.activity_webview_blank, "field 'activityWebviewBlank'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageCardWebViewActivity target = this.target;
    // Calling unbind a second time therefore throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityWebviewHomePageBack = null;
    target.activityWebviewHomePageTv = null;
    target.activityWebviewHomePageShare = null;
    target.activityWebviewHomePageTitle = null;
    target.activityWebviewHomePage = null;
    target.activityWebviewBlank = null;

    // Removing the listeners stops these views from keeping a reference to the activity after
    // unbind.
    view2131690418.setOnClickListener(null);
    view2131690418 = null;
    view2131690420.setOnClickListener(null);
    view2131690420 = null;
  }
}

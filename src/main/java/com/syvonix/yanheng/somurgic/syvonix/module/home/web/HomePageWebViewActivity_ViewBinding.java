/*
 * Wires the views of the web page screen into the activity's fields and sends their clicks to its
 * handler methods, then undoes all of this in unbind. The constructor looks up each view by id
 * under the source view, casts it to the field's type and assigns it. Four of these views also get
 * a click listener that calls back into the activity. Those four are kept in this object's own
 * fields so unbind can later detach their listeners, and unbind may run only once per binding.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.home.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.view.ObservableWebView;

public class HomePageWebViewActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private HomePageWebViewActivity target;

  /**
   * Views that carry listeners, kept only so unbind can remove them.
   */
  private View activityWebviewHomePageBackView;
  private View activityWebviewHomePageShareView;
  private View tv_startView;
  private View tv_shareView;

  @UiThread
  public HomePageWebViewActivity_ViewBinding(HomePageWebViewActivity target) {
      // Uses the window's decor view as the root, so every id is searched across the whole window
      // and the activity's content view must already be set.
      this(target, target.getWindow().getDecorView());
    }

  @UiThread
  public HomePageWebViewActivity_ViewBinding(final HomePageWebViewActivity target, View source) {
      this.target = target;

    View view;
      // A required lookup throws an exception naming the field or method when the id is missing
      // from the layout, so a layout change fails here rather than as a later null.
      view = Utils.findRequiredView(source, R.id.activity_webview_home_page_back, "field 'activityWebviewHomePageBack' and method 'onViewClicked'");
      target.activityWebviewHomePageBack = Utils.castView(view, R.id.activity_webview_home_page_back, "field 'activityWebviewHomePageBack'", AppCompatImageView.class);
      activityWebviewHomePageBackView = view;
      // The debouncing listener drops clicks that arrive before the first one has been processed,
      // so a double tap does not run the handler twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back and share buttons both call this same handler, passing along the clicked view.
        target.onViewClicked(p0);
      }
    });
      target.activityWebviewHomePageTv = Utils.findRequiredViewAsType(source, R.id.activity_webview_home_page_tv, "field 'activityWebviewHomePageTv'", AppCompatTextView.class);
      view = Utils.findRequiredView(source, R.id.activity_webview_home_page_share, "field 'activityWebviewHomePageShare' and method 'onViewClicked'");
      target.activityWebviewHomePageShare = Utils.castView(view, R.id.activity_webview_home_page_share, "field 'activityWebviewHomePageShare'", AppCompatImageView.class);
      activityWebviewHomePageShareView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
      target.activityWebviewHomePageTitle = Utils.findRequiredViewAsType(source, R.id.activity_webview_home_page_title, "field 'activityWebviewHomePageTitle'", RelativeLayout.class);
      target.activityWebviewHomePage = Utils.findRequiredViewAsType(source, R.id.activity_webview_home_page, "field 'activityWebviewHomePage'", ObservableWebView.class);
      target.activityWebviewBlank = Utils.findRequiredViewAsType(source, R.id.activity_webview_blank, "field 'activityWebviewBlank'", RelativeLayout.class);
      view = Utils.findRequiredView(source, R.id.tv_start, "field 'tv_start' and method 'setStartstatus'");
      target.tv_start = Utils.castView(view, R.id.tv_start, "field 'tv_start'", CheckBox.class);
      tv_startView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the back and share handler, this one takes no view argument.
        target.setStartstatus();
      }
    });
      target.home_to_share_knowledge = Utils.findRequiredViewAsType(source, R.id.home_to_share_knowledge, "field 'home_to_share_knowledge'", ImageView.class);
      target.home_to_share_iv = Utils.findRequiredViewAsType(source, R.id.home_to_share_iv, "field 'home_to_share_iv'", ImageView.class);
      // This view is bound only for its click, so the activity has no field for it.
      view = Utils.findRequiredView(source, R.id.tv_share, "method 'sharedthis'");
      tv_shareView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sharedthis();
      }
    });
    }

  @Override
  @CallSuper
  public void unbind() {
      HomePageWebViewActivity target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Cleared before anything else so that any later call throws instead of clearing twice.
      this.target = null;

    target.activityWebviewHomePageBack = null;
      target.activityWebviewHomePageTv = null;
      target.activityWebviewHomePageShare = null;
      target.activityWebviewHomePageTitle = null;
      target.activityWebviewHomePage = null;
      target.activityWebviewBlank = null;
      target.tv_start = null;
      target.home_to_share_knowledge = null;
      target.home_to_share_iv = null;

    // Removing the listeners stops the views from pointing back into the activity through the
    // anonymous callbacks.
    activityWebviewHomePageBackView.setOnClickListener(null);
      activityWebviewHomePageBackView = null;
      activityWebviewHomePageShareView.setOnClickListener(null);
      activityWebviewHomePageShareView = null;
      tv_startView.setOnClickListener(null);
      tv_startView = null;
      tv_shareView.setOnClickListener(null);
      tv_shareView = null;
    }
}

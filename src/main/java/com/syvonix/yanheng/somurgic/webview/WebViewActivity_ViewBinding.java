/*
 * Wires the views of a WebViewActivity to its fields and sends clicks on three of them to its
 * onViewClicked method. unbind undoes all of this. The constructor looks up each view by id inside
 * a source view, casts it to the field's type and stores it on the target. For the back, share and
 * check-single-name views it also keeps its own reference, so that unbind can later detach their
 * click listeners. unbind clears the target's fields and those listeners, and it may be called
 * only once.
 */
package com.syvonix.yanheng.somurgic.webview;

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
import com.syvonix.yanheng.somurgic.view.ScrollListView;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  /**
   * Holds the back view so unbind can remove the click listener set on it; view2131690389 and
   * view2131690392 do the same for the share view and the check-single-name view.
   */
  private View view2131689869;

  private View view2131690389;

  private View view2131690392;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not a WebView;
    // the quoted text names the field in that error.
    target.activityWebView = Utils.findRequiredViewAsType(source, R.id.activity_webView, "field 'activityWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.activity_webView_back, "field 'activityWebViewBack' and method 'onViewClicked'");
    target.activityWebViewBack = Utils.castView(view, R.id.activity_webView_back, "field 'activityWebViewBack'", AppCompatImageView.class);
    view2131689869 = view;
    // DebouncingOnClickListener lets only doClick through. All three handlers call the same
    // onViewClicked, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityScanTitle = Utils.findRequiredViewAsType(source, R.id.activity_scan_Title, "field 'activityScanTitle'", RelativeLayout.class);
    target.activityWebViewText = Utils.findRequiredViewAsType(source, R.id.activity_webView_text, "field 'activityWebViewText'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.activity_webView_share, "field 'activityWebViewShare' and method 'onViewClicked'");
    target.activityWebViewShare = Utils.castView(view, R.id.activity_webView_share, "field 'activityWebViewShare'", AppCompatImageView.class);
    view2131690389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityWebViewSlv = Utils.findRequiredViewAsType(source, R.id.activity_webView_slv, "field 'activityWebViewSlv'", ScrollListView.class);
    target.activityWebViewSingleNameTv = Utils.findRequiredViewAsType(source, R.id.activity_webview_single_name_tv, "field 'activityWebViewSingleNameTv'", AppCompatTextView.class);
    target.activityWebViewSingleNameIv = Utils.findRequiredViewAsType(source, R.id.activity_webview_single_name_iv, "field 'activityWebViewSingleNameIv'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_webview_check_single_name_rv, "field 'activityWebViewCheckSingleNameRv' and method 'onViewClicked'");
    target.activityWebViewCheckSingleNameRv = Utils.castView(view, R.id.activity_webview_check_single_name_rv, "field 'activityWebViewCheckSingleNameRv'", RelativeLayout.class);
    view2131690392 = view;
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
    WebViewActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call sets target to null
    // just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityWebView = null;
    target.activityWebViewBack = null;
    target.activityScanTitle = null;
    target.activityWebViewText = null;
    target.activityWebViewShare = null;
    target.activityWebViewSlv = null;
    target.activityWebViewSingleNameTv = null;
    target.activityWebViewSingleNameIv = null;
    target.activityWebViewCheckSingleNameRv = null;

    // The listeners are removed as well as the fields cleared, because each anonymous listener
    // holds the activity and would keep it reachable through these views.
    view2131689869.setOnClickListener(null);
    view2131689869 = null;
    view2131690389.setOnClickListener(null);
    view2131690389 = null;
    view2131690392.setOnClickListener(null);
    view2131690392 = null;
  }
}

/*
 * Binds AuthWebviewActivity's web view and its back and share image views. Clicks on both images
 * go to the activity's onViewClicked(View), which chooses the action by view id. The two clickable
 * views are kept here so unbind can remove their listeners; unbind nulls the three activity fields
 * and throws if called a second time.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.faqs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.view.ObservableWebView;

public class AuthWebviewActivity_ViewBinding implements Unbinder {
  private AuthWebviewActivity target;

  private View backView;

  private View shareView;

  @UiThread
  public AuthWebviewActivity_ViewBinding(AuthWebviewActivity target) {
    // The decor view is the search root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthWebviewActivity_ViewBinding(final AuthWebviewActivity target, View source) {
    this.target = target;

    View view;
    // The layout must hold an ObservableWebView at activity_webView_auth, or this throws.
    target.questionNaireWebview = Utils.findRequiredViewAsType(source, R.id.activity_webView_auth, "field 'questionNaireWebview'", ObservableWebView.class);
    view = Utils.findRequiredView(source, R.id.activity_webView_question_auth_back, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.activity_webView_question_auth_back, "field 'backImg'", AppCompatImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_iamgeview_activity_auth, "field 'shareImg' and method 'onViewClicked'");
    target.shareImg = Utils.castView(view, R.id.share_iamgeview_activity_auth, "field 'shareImg'", AppCompatImageView.class);
    shareView = view;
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
    AuthWebviewActivity target = this.target;
    // Clearing target first makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionNaireWebview = null;
    target.backImg = null;
    target.shareImg = null;

    // The anonymous listeners hold the activity, so they are removed before the view references
    // are dropped.
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}

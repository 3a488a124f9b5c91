/*
 * Stores NewBuyActivity's web view in its field and makes a click on head_left_view call the
 * activity's no-argument onViewClicked; unbind reverses both. The one-argument constructor
 * searches from the window's decor view, so setContentView must already have run, or the required
 * lookups throw.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.buy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class NewBuyActivity_ViewBinding implements Unbinder {
  private NewBuyActivity target;
  private View headLeftView;

  @UiThread
  public NewBuyActivity_ViewBinding(NewBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewBuyActivity_ViewBinding(final NewBuyActivity target, View source) {
    this.target = target;

    View view;
    target.fragmentBuyWeb = Utils.findRequiredViewAsType(source, R.id.fragment_buy_web, "field 'fragmentBuyWeb'", WebView.class);
    // head_left_view is looked up only so it can take a click. No activity field is set for it, so
    // headLeftView is the only reference kept.
    view = Utils.findRequiredView(source, R.id.head_left_view, "method 'onViewClicked'");
    headLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewBuyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind throws here and does not touch headLeftView
    // after it has been nulled.
    this.target = null;

    target.fragmentBuyWeb = null;

    headLeftView.setOnClickListener(null);
    headLeftView = null;
  }
}

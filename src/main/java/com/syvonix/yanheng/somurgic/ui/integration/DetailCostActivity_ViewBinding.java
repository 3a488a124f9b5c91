/*
 * Binds a DetailCostActivity's title TextView by id and sends back-button clicks to finishActivity
 * through a debouncing listener. The clicked view is kept so unbind can remove its listener, and
 * unbind may run only once.
 */
package com.syvonix.yanheng.somurgic.ui.integration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class DetailCostActivity_ViewBinding implements Unbinder {
  private DetailCostActivity target;

  private View view2131689774;

  @UiThread
  public DetailCostActivity_ViewBinding(DetailCostActivity target) {
    // The decor view serves as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailCostActivity_ViewBinding(final DetailCostActivity target, View source) {
    this.target = target;

    View view;
    target.tv_comment_title = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tv_comment_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_comment_back, "method 'finishActivity'");
    view2131689774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailCostActivity target = this.target;
    // A second call finds the target already nulled below and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_comment_title = null;

    // Clearing the listener stops the view from holding the activity.
    view2131689774.setOnClickListener(null);
    view2131689774 = null;
  }
}

/*
 * Binds a CostActivity's views by id. It stores the title TextView in the target's field and
 * routes back-button clicks to finishActivity through a debouncing listener. unbind reverses both
 * and may run only once.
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

public class CostActivity_ViewBinding implements Unbinder {
  private CostActivity target;

  private View view2131689774;

  @UiThread
  public CostActivity_ViewBinding(CostActivity target) {
    // With no root given, views are looked up in the window's decor view, so setContentView must
    // have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CostActivity_ViewBinding(final CostActivity target, View source) {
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
    CostActivity target = this.target;
    // The target is cleared first, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_comment_title = null;

    // Removing the listener drops its reference to the target activity.
    view2131689774.setOnClickListener(null);
    view2131689774 = null;
  }
}

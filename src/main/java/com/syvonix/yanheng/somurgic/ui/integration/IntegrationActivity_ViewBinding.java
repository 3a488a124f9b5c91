/*
 * Binds an IntegrationActivity's title TextView and two click targets by id. The back button calls
 * finishActivity and tv_detail calls ruleDetail, each through a debouncing listener. Each
 * clickable view is kept in a field so unbind can remove its listener, and unbind may run only
 * once.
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

public class IntegrationActivity_ViewBinding implements Unbinder {
  private IntegrationActivity target;

  private View view2131689774;

  private View view2131690076;

  @UiThread
  public IntegrationActivity_ViewBinding(IntegrationActivity target) {
    // Views are searched from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegrationActivity_ViewBinding(final IntegrationActivity target, View source) {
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
    // The shared local is reused, while the field keeps this second view for unbind.
    view = Utils.findRequiredView(source, R.id.tv_detail, "method 'ruleDetail'");
    view2131690076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ruleDetail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegrationActivity target = this.target;
    // Nulling the target before clearing makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_comment_title = null;

    // Both listeners are removed so the views no longer reference the activity.
    view2131689774.setOnClickListener(null);
    view2131689774 = null;
    view2131690076.setOnClickListener(null);
    view2131690076 = null;
  }
}

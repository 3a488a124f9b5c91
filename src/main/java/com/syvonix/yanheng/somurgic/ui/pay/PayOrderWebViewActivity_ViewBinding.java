/*
 * Connects the back icon im_comment_back in PayOrderWebViewActivity to finishThis through a
 * debouncing click listener, and removes that link again in unbind.
 */
package com.syvonix.yanheng.somurgic.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class PayOrderWebViewActivity_ViewBinding implements Unbinder {
  private PayOrderWebViewActivity target;

  private View view2131689774;

  @UiThread
  public PayOrderWebViewActivity_ViewBinding(PayOrderWebViewActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOrderWebViewActivity_ViewBinding(final PayOrderWebViewActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.im_comment_back, "method 'finishThis'");
    view2131689774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131689774.setOnClickListener(null);
    view2131689774 = null;
  }
}

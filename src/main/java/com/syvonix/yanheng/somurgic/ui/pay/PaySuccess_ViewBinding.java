/*
 * Looks up the points TextView and three clickable views in the PaySuccess layout. It assigns the
 * TextView to tv_add_jifen and connects each clickable view to one handler through a debouncing
 * click listener. unbind clears the field and all three listeners. If an id is missing from the
 * layout, the lookup throws an exception whose message names the field or method given as the
 * description.
 */
package com.syvonix.yanheng.somurgic.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class PaySuccess_ViewBinding implements Unbinder {
  private PaySuccess target;

  private View view2131689825;

  private View view2131689823;

  private View view2131689774;

  @UiThread
  public PaySuccess_ViewBinding(PaySuccess target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccess_ViewBinding(final PaySuccess target, View source) {
    this.target = target;

    View view;
    // Type-checked lookup: the view found must be a TextView.
    target.tv_add_jifen = Utils.findRequiredViewAsType(source, R.id.tv_add_jifen, "field 'tv_add_jifen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_bind_confirm, "method 'toMyOrderActivity'");
    view2131689825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMyOrderActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_view_video, "method 'toGoHomeActivity'");
    view2131689823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toGoHomeActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.im_comment_back, "method 'toGoHomeActivityFinish'");
    view2131689774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toGoHomeActivityFinish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local so the field can be cleared before the TextView reference is nulled
    // through that local.
    PaySuccess target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_add_jifen = null;

    view2131689825.setOnClickListener(null);
    view2131689825 = null;
    view2131689823.setOnClickListener(null);
    view2131689823 = null;
    view2131689774.setOnClickListener(null);
    view2131689774 = null;
  }
}

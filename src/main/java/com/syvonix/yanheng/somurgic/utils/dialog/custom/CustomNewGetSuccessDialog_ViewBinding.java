/*
 * Connects a CustomNewGetSuccessDialog to its inflated layout. The constructor fills
 * tv_register_content and sends clicks on iv_finish to dimissDialog and clicks on iv_register_now
 * to registerIntent. unbind reverses each step, and each wired view is kept in a field so its
 * listener can be detached later.
 */
package com.syvonix.yanheng.somurgic.utils.dialog.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class CustomNewGetSuccessDialog_ViewBinding implements Unbinder {
  private CustomNewGetSuccessDialog target;

  private View view2131690580;

  private View view2131690579;

  @UiThread
  public CustomNewGetSuccessDialog_ViewBinding(CustomNewGetSuccessDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the layout lacks the id or the view has another type, and the
    // quoted text names the field or method in that error.
    target.tv_register_content = Utils.findRequiredViewAsType(source, R.id.tv_register_content, "field 'tv_register_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'dimissDialog'");
    view2131690580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dimissDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_register_now, "method 'registerIntent'");
    view2131690579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerIntent();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomNewGetSuccessDialog target = this.target;
    // A second unbind fails here. The local copy keeps the target reachable for the clearing below
    // after the field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_register_content = null;

    view2131690580.setOnClickListener(null);
    view2131690580 = null;
    view2131690579.setOnClickListener(null);
    view2131690579 = null;
  }
}

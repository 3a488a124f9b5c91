/*
 * Binds RemotePDFActivity's views. It finds show_pdf_ll and icon_finish under the given root,
 * stores the container in the activity's field, and wires icon_finish to finishThis through a
 * debouncing click listener. unbind reverses both steps and can run only once.
 */
package com.syvonix.yanheng.somurgic.ui.pdf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class RemotePDFActivity_ViewBinding implements Unbinder {
  private RemotePDFActivity target;

  private View iconFinish;

  @UiThread
  public RemotePDFActivity_ViewBinding(RemotePDFActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemotePDFActivity_ViewBinding(final RemotePDFActivity target, View source) {
    this.target = target;

    View view;
    target.show_pdf_ll = Utils.findRequiredViewAsType(source, R.id.show_pdf_ll, "field 'show_pdf_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.icon_finish, "method 'finishThis'");
    // The clicked view is kept so unbind can remove its listener later.
    iconFinish = view;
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
    RemotePDFActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.show_pdf_ll = null;

    iconFinish.setOnClickListener(null);
    iconFinish = null;
  }
}

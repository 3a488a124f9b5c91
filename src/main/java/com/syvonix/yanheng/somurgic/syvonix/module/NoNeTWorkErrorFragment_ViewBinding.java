/*
 * Looks up the error text and the refresh button by ID, stores the text view in the fragment, and
 * attaches click listeners that call detailIntent and refresh. Both views are kept in fields so
 * that unbind can detach those listeners. A second unbind throws because the target is already
 * null.
 */
package com.syvonix.yanheng.somurgic.syvonix.module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class NoNeTWorkErrorFragment_ViewBinding implements Unbinder {
  private NoNeTWorkErrorFragment target;

  private View view2131691452;

  private View view2131691453;

  @UiThread
  public NoNeTWorkErrorFragment_ViewBinding(final NoNeTWorkErrorFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing from the layout, naming both the field and the method in the
    // message.
    view = Utils.findRequiredView(source, R.id.fragment_base_NetWorkError, "field 'textView' and method 'detailIntent'");
    target.textView = Utils.castView(view, R.id.fragment_base_NetWorkError, "field 'textView'", TextView.class);
    view2131691452 = view;
    // The debouncing listener ignores clicks that follow right after one it accepted, so a quick
    // double tap does not start the prompt activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detailIntent();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_base_Refresh, "method 'refresh'");
    view2131691453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refresh();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoNeTWorkErrorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView = null;

    // The listeners are removed before the view references are dropped, so the views no longer
    // call into the fragment.
    view2131691452.setOnClickListener(null);
    view2131691452 = null;
    view2131691453.setOnClickListener(null);
    view2131691453 = null;

    this.target = null;
  }
}

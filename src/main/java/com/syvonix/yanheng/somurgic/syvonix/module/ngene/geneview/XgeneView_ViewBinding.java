/*
 * A ButterKnife view binding for XgeneView. The constructor finds the grid and the toggle in the
 * source view, assigns them to the target's fields and routes toggle clicks to setOncheckListener.
 * unbind then clears those fields and the click listener. The one-argument constructor uses the
 * target itself as the source view.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.ngene.geneview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class XgeneView_ViewBinding implements Unbinder {
  private XgeneView target;

  private View viewCbToolDown;

  @UiThread
  public XgeneView_ViewBinding(XgeneView target) {
    this(target, target);
  }

  @UiThread
  public XgeneView_ViewBinding(final XgeneView target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.gene_tool_recycle, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cb_tool_down, "field 'cb_tool_down' and method 'setOncheckListener'");
    target.cb_tool_down = Utils.castView(view, R.id.cb_tool_down, "field 'cb_tool_down'", TextView.class);
    viewCbToolDown = view;
    // The debouncing listener drops a click that arrives too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOncheckListener();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    XgeneView target = this.target;
    // A second unbind throws, because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.cb_tool_down = null;

    viewCbToolDown.setOnClickListener(null);
    viewCbToolDown = null;
  }
}

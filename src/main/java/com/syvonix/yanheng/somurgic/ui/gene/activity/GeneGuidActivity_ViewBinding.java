/*
 * Binds the activity's RecyclerView and attaches debouncing click listeners that call fishActiviy
 * and sharedActiviy, then undoes both on unbind. The one-argument constructor binds against the
 * window's decor view, so it must run after the content view is set.
 */
package com.syvonix.yanheng.somurgic.ui.gene.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class GeneGuidActivity_ViewBinding implements Unbinder {
  private GeneGuidActivity target;

  private View view2131690020;

  private View view2131690022;

  @UiThread
  public GeneGuidActivity_ViewBinding(GeneGuidActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeneGuidActivity_ViewBinding(final GeneGuidActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_guide_show, "field 'recyclerView'", RecyclerView.class);
    // Each clickable view is kept in a field so that unbind can later remove its listener.
    view = Utils.findRequiredView(source, R.id.im_left_finish, "method 'fishActiviy'");
    view2131690020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fishActiviy();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_btn_me, "method 'sharedActiviy'");
    view2131690022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sharedActiviy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneGuidActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listeners stops clicks from reaching the activity once the bindings are
    // cleared.
    view2131690020.setOnClickListener(null);
    view2131690020 = null;
    view2131690022.setOnClickListener(null);
    view2131690022 = null;
  }
}

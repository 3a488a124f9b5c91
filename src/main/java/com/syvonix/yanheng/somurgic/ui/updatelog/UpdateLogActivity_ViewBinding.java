/*
 * ButterKnife binding for UpdateLogActivity. It finds the RecyclerView in the activity's window,
 * stores it in rv_update_recycler, and unbind clears that field.
 */
package com.syvonix.yanheng.somurgic.ui.updatelog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class UpdateLogActivity_ViewBinding implements Unbinder {
  private UpdateLogActivity target;

  @UiThread
  public UpdateLogActivity_ViewBinding(UpdateLogActivity target) {
    // The window's decor view is the search root, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateLogActivity_ViewBinding(UpdateLogActivity target, View source) {
    this.target = target;

    // This fails with an exception if the id is missing or the view is not a RecyclerView.
    target.rv_update_recycler = Utils.findRequiredViewAsType(source, R.id.rv_update_recycler, "field 'rv_update_recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateLogActivity target = this.target;
    // target is set to null below, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_update_recycler = null;
  }
}

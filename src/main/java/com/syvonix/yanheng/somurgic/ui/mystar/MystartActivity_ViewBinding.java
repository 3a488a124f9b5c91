/*
 * Connects MystartActivity's two annotated views to their ids and releases them on unbind. Each
 * view is looked up by id and cast to its field type. The quoted field name is used in the error
 * raised if that view is missing or of another type.
 */
package com.syvonix.yanheng.somurgic.ui.mystar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class MystartActivity_ViewBinding implements Unbinder {
  private MystartActivity target;

  @UiThread
  public MystartActivity_ViewBinding(MystartActivity target) {
    // Uses the window's decor view as the root in which the ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MystartActivity_ViewBinding(MystartActivity target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout_fragement_mystart, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.list_mystart, "field 'listview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MystartActivity target = this.target;
    // Unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.listview = null;
  }
}

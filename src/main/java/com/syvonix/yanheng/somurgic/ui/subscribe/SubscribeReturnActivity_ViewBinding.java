/*
 * Binds the RecyclerView and the submit TextView of SubscribeReturnActivity. The constructor looks
 * up each required view by id and assigns it to the activity's field, and unbind sets both back to
 * null. With only the activity given, the search starts at its window's decor view, so the content
 * layout must already be set.
 */
package com.syvonix.yanheng.somurgic.ui.subscribe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class SubscribeReturnActivity_ViewBinding implements Unbinder {
  private SubscribeReturnActivity target;

  @UiThread
  public SubscribeReturnActivity_ViewBinding(SubscribeReturnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscribeReturnActivity_ViewBinding(SubscribeReturnActivity target, View source) {
    this.target = target;

    target.subscribeReturnRv = Utils.findRequiredViewAsType(source, R.id.subscribe_return_rv, "field 'subscribeReturnRv'", RecyclerView.class);
    target.subscribeReturnTv = Utils.findRequiredViewAsType(source, R.id.subscribe_return_tv, "field 'subscribeReturnTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeReturnActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subscribeReturnRv = null;
    target.subscribeReturnTv = null;
  }
}

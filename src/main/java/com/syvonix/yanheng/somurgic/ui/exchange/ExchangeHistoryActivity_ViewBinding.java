/*
 * ButterKnife view binding for ExchangeHistoryActivity. It looks up the RecyclerView by id in the
 * given root view and assigns it to the activity's field. unbind clears that field and the target
 * reference.
 */
package com.syvonix.yanheng.somurgic.ui.exchange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class ExchangeHistoryActivity_ViewBinding implements Unbinder {
  private ExchangeHistoryActivity target;

  @UiThread
  public ExchangeHistoryActivity_ViewBinding(ExchangeHistoryActivity target) {
    // Uses the window's decor view as the search root, so the id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeHistoryActivity_ViewBinding(ExchangeHistoryActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or its type is not RecyclerView.
    target.exchangeHistoryRv = Utils.findRequiredViewAsType(source, R.id.exchange_history_rv, "field 'exchangeHistoryRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeHistoryActivity target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exchangeHistoryRv = null;
  }
}

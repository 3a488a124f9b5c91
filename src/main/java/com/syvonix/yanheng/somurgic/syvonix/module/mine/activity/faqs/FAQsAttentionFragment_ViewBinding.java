/*
 * Assigns FAQsAttentionFragment's refresh layout and list fields from their ids in the inflated
 * layout, throwing if either view is missing or of the wrong type, and nulls both fields on
 * unbind.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.faqs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class FAQsAttentionFragment_ViewBinding implements Unbinder {
  private FAQsAttentionFragment target;

  @UiThread
  public FAQsAttentionFragment_ViewBinding(FAQsAttentionFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout_fragement_attention, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.list_fragement_attention, "field 'listview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FAQsAttentionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw IllegalStateException.
    this.target = null;

    target.swipeRefreshLayout = null;
    target.listview = null;
  }
}

/*
 * Links seven fields of a TreeCollectorListFragment to views in an inflated layout by resource id,
 * and unbind clears them again. The constructor expects source to already hold the layout. unbind
 * may run only once per binding.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.collector;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.utils.view.MListview;
import com.syvonix.yanheng.somurgic.widget.NoNetworkView;

public class TreeCollectorListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are already cleared.
   */
  private TreeCollectorListFragment target;

  @UiThread
  public TreeCollectorListFragment_ViewBinding(TreeCollectorListFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws at bind time, and the
    // quoted field name goes into the error message.
    target.activityLoggerNo = Utils.findRequiredViewAsType(source, R.id.activity_Logger_No, "field 'activityLoggerNo'", AppCompatTextView.class);
    target.no_collector = Utils.findRequiredViewAsType(source, R.id.activity_Logger_No_RelativeLayout, "field 'no_collector'", RelativeLayout.class);
    target.rv_my_collector_recyler = Utils.findRequiredViewAsType(source, R.id.activity_Logger_ListView, "field 'rv_my_collector_recyler'", RecyclerView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_primiss, "field 'listView'", MListview.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_voucher_LoggerRefreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.networkView = Utils.findRequiredViewAsType(source, R.id.not_network_view, "field 'networkView'", NoNetworkView.class);
    target.scanView = Utils.findRequiredViewAsType(source, R.id.btn_report, "field 'scanView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TreeCollectorListFragment target = this.target;
    // A second call to unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so this binding no longer holds the
    // fragment.
    this.target = null;

    target.activityLoggerNo = null;
    target.no_collector = null;
    target.rv_my_collector_recyler = null;
    target.listView = null;
    target.refreshLayout = null;
    target.networkView = null;
    target.scanView = null;
  }
}

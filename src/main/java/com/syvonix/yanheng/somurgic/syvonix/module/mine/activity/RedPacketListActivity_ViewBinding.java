/*
 * Binds RedPacketListActivity's return layout, list RecyclerView and SwipeRefreshLayout through
 * ButterKnife. Each of the three also gets a debounced listener that calls onViewClicked(View).
 * Each view is held in a private field of this binding, so unbind() can remove its listener after
 * nulling the activity's fields. unbind() throws if called a second time.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class RedPacketListActivity_ViewBinding implements Unbinder {
  private RedPacketListActivity target;

  private View returnLlClick;
  private View listRvClick;
  private View refreshSrlClick;

  @UiThread
  public RedPacketListActivity_ViewBinding(RedPacketListActivity target) {
    // Searches from the window's decor view, which holds the content only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketListActivity_ViewBinding(final RedPacketListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.red_packet_return_ll, "field 'redPacketReturnLl' and method 'onViewClicked'");
    target.redPacketReturnLl = Utils.castView(view, R.id.red_packet_return_ll, "field 'redPacketReturnLl'", LinearLayoutCompat.class);
    returnLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The RecyclerView itself takes the click listener here, separate from any listeners on its
    // item views.
    view = Utils.findRequiredView(source, R.id.red_packet_list_rv, "field 'redPacketListRv' and method 'onViewClicked'");
    target.redPacketListRv = Utils.castView(view, R.id.red_packet_list_rv, "field 'redPacketListRv'", RecyclerView.class);
    listRvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The refresh layout is cast to SwipeRefreshLayout; a different type at this id makes castView
    // throw IllegalStateException.
    view = Utils.findRequiredView(source, R.id.red_packet_refresh_srl, "field 'redPacketRefreshSrl' and method 'onViewClicked'");
    target.redPacketRefreshSrl = Utils.castView(view, R.id.red_packet_refresh_srl, "field 'redPacketRefreshSrl'", SwipeRefreshLayout.class);
    refreshSrlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.redPacketReturnLl = null;
    target.redPacketListRv = null;
    target.redPacketRefreshSrl = null;

    // Listeners are cleared in binding order; each held a reference to the activity through its
    // captured target.
    returnLlClick.setOnClickListener(null);
    returnLlClick = null;
    listRvClick.setOnClickListener(null);
    listRvClick = null;
    refreshSrlClick.setOnClickListener(null);
    refreshSrlClick = null;
  }
}

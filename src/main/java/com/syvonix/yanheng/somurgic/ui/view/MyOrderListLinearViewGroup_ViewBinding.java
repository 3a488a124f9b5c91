/*
 * Binds the child views of a MyOrderListLinearViewGroup order item to its fields and routes clicks
 * on three views to its intentOrderDetail, cancleOrder and tobuyOrder methods. The constructor
 * does all lookups and listener wiring at once; unbind reverses every step, and may be called only
 * once per binding.
 */
package com.syvonix.yanheng.somurgic.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class MyOrderListLinearViewGroup_ViewBinding implements Unbinder {
  private MyOrderListLinearViewGroup target;

  /**
   * Keeps the view whose click opens the order detail, so unbind can detach its listener; the
   * other two view fields below do the same for cancel and pay.
   */
  private View view2131691257;

  private View view2131691283;

  private View view2131691284;

  @UiThread
  public MyOrderListLinearViewGroup_ViewBinding(MyOrderListLinearViewGroup target) {
    // Uses the target itself as the root to search, for when the group has already inflated its
    // own children.
    this(target, target);
  }

  @UiThread
  public MyOrderListLinearViewGroup_ViewBinding(final MyOrderListLinearViewGroup target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another type,
    // so a layout change surfaces here rather than as a later null field.
    target.ll_item_layout_group = Utils.findRequiredViewAsType(source, R.id.ll_item_layout_group, "field 'll_item_layout_group'", LinearLayout.class);
    target.item_order_code = Utils.findRequiredViewAsType(source, R.id.item_order_code, "field 'item_order_code'", TextView.class);
    target.item_order_time = Utils.findRequiredViewAsType(source, R.id.item_order_time, "field 'item_order_time'", TextView.class);
    target.item_order_info = Utils.findRequiredViewAsType(source, R.id.item_order_info, "field 'item_order_info'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.item_order_totalMoney = Utils.findRequiredViewAsType(source, R.id.item_order_totalMoney, "field 'item_order_totalMoney'", TextView.class);
    target.rl_order_buy_status = Utils.findRequiredViewAsType(source, R.id.rl_order_buy_status, "field 'rl_order_buy_status'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.item_order_LinearLayout, "method 'intentOrderDetail'");
    view2131691257 = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so quick taps do not run the order action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentOrderDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_order_cancel, "method 'cancleOrder'");
    view2131691283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancleOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_order_goPay, "method 'tobuyOrder'");
    view2131691284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tobuyOrder();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderListLinearViewGroup target = this.target;
    // A second unbind throws, because target is cleared first and then stays null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_item_layout_group = null;
    target.item_order_code = null;
    target.item_order_time = null;
    target.item_order_info = null;
    target.tv_count = null;
    target.item_order_totalMoney = null;
    target.rl_order_buy_status = null;

    // Listeners are removed before the references are dropped so the detached views no longer hold
    // the anonymous listener, which points at target.
    view2131691257.setOnClickListener(null);
    view2131691257 = null;
    view2131691283.setOnClickListener(null);
    view2131691283 = null;
    view2131691284.setOnClickListener(null);
    view2131691284 = null;
  }
}

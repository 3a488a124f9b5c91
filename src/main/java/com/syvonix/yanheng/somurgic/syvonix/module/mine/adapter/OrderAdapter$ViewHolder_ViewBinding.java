/*
 * Wires an OrderAdapter.ViewHolder to the child views of one inflated order row. The constructor
 * looks up each view by id in the row and stores it in the matching holder field. Later, unbind
 * nulls those fields so the holder stops referencing the views. The constructor must run before
 * the holder's fields are read, and unbind may run only once.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class OrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private OrderAdapter.ViewHolder target;

  @UiThread
  public OrderAdapter$ViewHolder_ViewBinding(OrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from the row or the
    // view has another type, so the layout must contain all ten ids.
    target.itemOrderTime = Utils.findRequiredViewAsType(source, R.id.item_order_time, "field 'itemOrderTime'", AppCompatTextView.class);
    target.itemOrderInfo = Utils.findRequiredViewAsType(source, R.id.item_order_info, "field 'itemOrderInfo'", AppCompatTextView.class);
    target.itemOrderImg = Utils.findRequiredViewAsType(source, R.id.item_order_img, "field 'itemOrderImg'", AppCompatImageView.class);
    target.itemOrderContent = Utils.findRequiredViewAsType(source, R.id.item_order_content, "field 'itemOrderContent'", AppCompatTextView.class);
    target.itemOrderCount = Utils.findRequiredViewAsType(source, R.id.item_order_count, "field 'itemOrderCount'", AppCompatTextView.class);
    target.itemOrderTotalMoney = Utils.findRequiredViewAsType(source, R.id.item_order_totalMoney, "field 'itemOrderTotalMoney'", AppCompatTextView.class);
    target.itemOrderCode = Utils.findRequiredViewAsType(source, R.id.item_order_code, "field 'itemOrderCode'", AppCompatTextView.class);
    target.itemOrderCancel = Utils.findRequiredViewAsType(source, R.id.item_order_cancel, "field 'itemOrderCancel'", AppCompatTextView.class);
    target.itemOrderGoPay = Utils.findRequiredViewAsType(source, R.id.item_order_goPay, "field 'itemOrderGoPay'", AppCompatTextView.class);
    target.itemOrderExchange = Utils.findRequiredViewAsType(source, R.id.item_order_exchange, "field 'itemOrderExchange'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAdapter.ViewHolder target = this.target;
    // Clearing target before nulling the fields makes a repeated call throw instead of quietly
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemOrderTime = null;
    target.itemOrderInfo = null;
    target.itemOrderImg = null;
    target.itemOrderContent = null;
    target.itemOrderCount = null;
    target.itemOrderTotalMoney = null;
    target.itemOrderCode = null;
    target.itemOrderCancel = null;
    target.itemOrderGoPay = null;
    target.itemOrderExchange = null;
  }
}

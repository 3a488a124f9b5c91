/*
 * Binds the four view fields of an InspectionVoucherAdapter.ViewHolder to views found by id in a
 * row view, and clears them again in unbind. The constructor fills the fields. unbind works once;
 * a second call throws because the target reference is dropped first.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class InspectionVoucherAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InspectionVoucherAdapter.ViewHolder target;

  @UiThread
  public InspectionVoucherAdapter$ViewHolder_ViewBinding(InspectionVoucherAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. If the id is missing or the view has another type, it fails with an
    // exception whose message names the field string, such as 'itemVoucherIcon'.
    target.itemVoucherIcon = Utils.findRequiredViewAsType(source, R.id.item_voucher_icon, "field 'itemVoucherIcon'", AppCompatImageView.class);
    target.itemVoucherTitle = Utils.findRequiredViewAsType(source, R.id.item_voucher_title, "field 'itemVoucherTitle'", AppCompatTextView.class);
    target.itemVoucherTime = Utils.findRequiredViewAsType(source, R.id.item_voucher_time, "field 'itemVoucherTime'", AppCompatTextView.class);
    target.itemVoucherButton = Utils.findRequiredViewAsType(source, R.id.item_voucher_button, "field 'itemVoucherButton'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are released. This
    // makes any later unbind call hit the null check and throw.
    InspectionVoucherAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemVoucherIcon = null;
    target.itemVoucherTitle = null;
    target.itemVoucherTime = null;
    target.itemVoucherButton = null;
  }
}

/*
 * Binds the six view fields of an IntestinalCollectorAdapter.ViewHolder to views found by id in a
 * row view, and nulls them again in unbind. The binding holds the target only between construction
 * and the single permitted unbind call.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class IntestinalCollectorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntestinalCollectorAdapter.ViewHolder target;

  @UiThread
  public IntestinalCollectorAdapter$ViewHolder_ViewBinding(
      IntestinalCollectorAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required. A missing id or a view of another type throws, and the message
    // names the field, such as 'itemRelativeLayout'. The layout field is bound here even though
    // getView never reads it.
    target.itemRelativeLayout = Utils.findRequiredViewAsType(source, R.id.item_collector_RelativeLayout, "field 'itemRelativeLayout'", RelativeLayout.class);
    target.itemCollectorIcon = Utils.findRequiredViewAsType(source, R.id.item_collector_icon, "field 'itemCollectorIcon'", AppCompatTextView.class);
    target.itemCollectorName = Utils.findRequiredViewAsType(source, R.id.item_collector_name, "field 'itemCollectorName'", AppCompatTextView.class);
    target.itemCollectorCode = Utils.findRequiredViewAsType(source, R.id.item_collector_code, "field 'itemCollectorCode'", AppCompatTextView.class);
    target.itemCollectorDate = Utils.findRequiredViewAsType(source, R.id.item_collector_date, "field 'itemCollectorDate'", AppCompatTextView.class);
    target.itemCollectorResult = Utils.findRequiredViewAsType(source, R.id.item_collector_result, "field 'itemCollectorResult'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field set to null before the views are released. A
    // second unbind then finds null and throws "Bindings already cleared."
    IntestinalCollectorAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemRelativeLayout = null;
    target.itemCollectorIcon = null;
    target.itemCollectorName = null;
    target.itemCollectorCode = null;
    target.itemCollectorDate = null;
    target.itemCollectorResult = null;
  }
}

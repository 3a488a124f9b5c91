/*
 * Fills the seven view fields of GeneCollectorAdapter.ViewHolder from one row view, and later
 * clears them. The constructor looks up each resource id under the source view and assigns the
 * result with the expected widget type. unbind then nulls every field and drops its own reference
 * to the holder, so each binding can be undone only once.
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

public class GeneCollectorAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set to null by unbind, and that null is how a second unbind call is
   * detected.
   */
  private GeneCollectorAdapter.ViewHolder target;

  @UiThread
  public GeneCollectorAdapter$ViewHolder_ViewBinding(GeneCollectorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the id is not found under source or
    // the view there is not of the given type, so a layout without one of these seven ids fails at
    // bind time.
    target.itemRelativeLayout = Utils.findRequiredViewAsType(source, R.id.item_collector_RelativeLayout, "field 'itemRelativeLayout'", RelativeLayout.class);
    target.itemCollectorIcon = Utils.findRequiredViewAsType(source, R.id.item_collector_icon, "field 'itemCollectorIcon'", AppCompatTextView.class);
    target.itemCollectorName = Utils.findRequiredViewAsType(source, R.id.item_collector_name, "field 'itemCollectorName'", AppCompatTextView.class);
    target.itemCollectorCode = Utils.findRequiredViewAsType(source, R.id.item_collector_code, "field 'itemCollectorCode'", AppCompatTextView.class);
    target.itemCollectorDate = Utils.findRequiredViewAsType(source, R.id.item_collector_date, "field 'itemCollectorDate'", AppCompatTextView.class);
    target.itemCollectorResult = Utils.findRequiredViewAsType(source, R.id.item_collector_result, "field 'itemCollectorResult'", AppCompatTextView.class);
    target.itemCollectorDefinition = Utils.findRequiredViewAsType(source, R.id.item_collector_definition, "field 'itemCollectorDefinition'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneCollectorAdapter.ViewHolder target = this.target;
    // A repeated unbind fails loudly here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder outlive its row views without keeping them reachable.
    target.itemRelativeLayout = null;
    target.itemCollectorIcon = null;
    target.itemCollectorName = null;
    target.itemCollectorCode = null;
    target.itemCollectorDate = null;
    target.itemCollectorResult = null;
    target.itemCollectorDefinition = null;
  }
}

/*
 * ButterKnife binding that fills the six view fields of HealthSelectionAdapter.ViewHolder from a
 * row view and clears them again on unbind.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.find.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class HealthSelectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; unbind sets it to null to mark the bindings as cleared.
   */
  private HealthSelectionAdapter.ViewHolder target;

  /**
   * Each lookup throws if the row lacks the id or the view is not of the given type. The quoted
   * field name is used in that error message.
   */
  @UiThread
  public HealthSelectionAdapter$ViewHolder_ViewBinding(HealthSelectionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemFindHealthBackLinearLayout = Utils.findRequiredViewAsType(source, R.id.item_find_health_LinearLayout, "field 'itemFindHealthBackLinearLayout'", LinearLayoutCompat.class);
    target.itemFindHealthBackImage = Utils.findRequiredViewAsType(source, R.id.item_find_health_back_image, "field 'itemFindHealthBackImage'", AppCompatImageView.class);
    target.itemFindHealthBackContent = Utils.findRequiredViewAsType(source, R.id.item_find_health_back_content, "field 'itemFindHealthBackContent'", AppCompatTextView.class);
    target.itemFindHealthBackTime = Utils.findRequiredViewAsType(source, R.id.item_find_health_back_time, "field 'itemFindHealthBackTime'", AppCompatTextView.class);
    target.itemFindHealthIcon = Utils.findRequiredViewAsType(source, R.id.item_find_health_icon, "field 'itemFindHealthIcon'", AppCompatImageView.class);
    target.itemFindHealthBackName = Utils.findRequiredViewAsType(source, R.id.item_find_health_back_name, "field 'itemFindHealthBackName'", AppCompatTextView.class);
  }

  /**
   * Nulls target before clearing the fields, so a second call finds null and throws instead of
   * touching the holder again.
   */
  @Override
  @CallSuper
  public void unbind() {
    HealthSelectionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemFindHealthBackLinearLayout = null;
    target.itemFindHealthBackImage = null;
    target.itemFindHealthBackContent = null;
    target.itemFindHealthBackTime = null;
    target.itemFindHealthIcon = null;
    target.itemFindHealthBackName = null;
  }
}

/*
 * Attaches the footer's gene list and add button of CollectorActivity.FootViewHolder to the
 * holder's fields by view id, and sets both fields back to null on unbind.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.ListViewCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class CollectorActivity$FootViewHolder_ViewBinding implements Unbinder {
  private CollectorActivity.FootViewHolder target;

  @UiThread
  public CollectorActivity$FootViewHolder_ViewBinding(CollectorActivity.FootViewHolder target, View source) {
    this.target = target;

    // Each lookup searches the footer view passed in as source. ButterKnife's
    // findRequiredViewAsType throws if the id is missing or the view is not of the named class, so
    // a layout change fails here rather than later on a null field.
    target.activityCollectorGeneListView = Utils.findRequiredViewAsType(source, R.id.activity_collector_GeneListView, "field 'activityCollectorGeneListView'", ListViewCompat.class);
    target.footCollectorActivityAddCollector = Utils.findRequiredViewAsType(source, R.id.foot_collectorActivity_addCollector, "field 'footCollectorActivityAddCollector'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectorActivity.FootViewHolder target = this.target;
    // The target is cleared first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityCollectorGeneListView = null;
    target.footCollectorActivityAddCollector = null;
  }
}

/*
 * Binds CollectorActivity's refresh layout, list, empty-state views and two back icons, and wires
 * both back icons to onViewClicked. The one-argument constructor searches the activity's decor
 * view; the two-argument form searches any given root. Each id must exist and must have the stated
 * widget type, or binding throws. Both clickable views are kept privately so that unbind can clear
 * their listeners after nulling the target fields. A second call to unbind throws.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.ListViewCompat;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class CollectorActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind nulls it, and a repeat call is detected through that null.
   */
  private CollectorActivity target;

  /**
   * Holds the first back icon so its listener can be removed in unbind; the next field does the
   * same for the second back icon.
   */
  private View view2131689605;

  private View view2131689610;

  @UiThread
  public CollectorActivity_ViewBinding(CollectorActivity target) {
    // The content view must already be set, since every required id is searched under the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectorActivity_ViewBinding(final CollectorActivity target, View source) {
    this.target = target;

    View view;
    target.activityCollectorSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_collector_SwipeRefreshLayout, "field 'activityCollectorSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // Lookup errors quote the field name in this description, not the layout id.
    target.activityCollectorIntestinaListView = Utils.findRequiredViewAsType(source, R.id.activity_collector_intestinalListView, "field 'activityCollectorIntestinaListView'", ListViewCompat.class);
    view = Utils.findRequiredView(source, R.id.activity_collector_back, "field 'activityCollectorBack' and method 'onViewClicked'");
    target.activityCollectorBack = Utils.castView(view, R.id.activity_collector_back, "field 'activityCollectorBack'", AppCompatImageView.class);
    view2131689605 = view;
    // The debouncing listener ignores taps that arrive before the current click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.activityCollectorNo = Utils.findRequiredViewAsType(source, R.id.activity_collector_No, "field 'activityCollectorNo'", AppCompatTextView.class);
    target.activityCollectorNoAddCollector = Utils.findRequiredViewAsType(source, R.id.activity_collector_No_addCollector, "field 'activityCollectorNoAddCollector'", AppCompatButton.class);
    target.activityCollectorNoRelativeLayout = Utils.findRequiredViewAsType(source, R.id.activity_collector_NoRelativeLayout, "field 'activityCollectorNoRelativeLayout'", RelativeLayout.class);
    target.activityCollectorLinearLayoutCompat = Utils.findRequiredViewAsType(source, R.id.activity_collector_LinearLayoutCompat, "field 'activityCollectorLinearLayoutCompat'", LinearLayoutCompat.class);
    // A second back icon also routes to onViewClicked; the handler receives the view, so it must
    // tell the two icons apart by id.
    view = Utils.findRequiredView(source, R.id.activity_collector_no_back, "field 'activityCollectorNoBack' and method 'onViewClicked'");
    target.activityCollectorNoBack = Utils.castView(view, R.id.activity_collector_no_back, "field 'activityCollectorNoBack'", AppCompatImageView.class);
    view2131689610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectorActivity target = this.target;
    // Guards against a second unbind; the local copy lets this.target be cleared before the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityCollectorSwipeRefreshLayout = null;
    target.activityCollectorIntestinaListView = null;
    target.activityCollectorBack = null;
    target.activityCollectorNo = null;
    target.activityCollectorNoAddCollector = null;
    target.activityCollectorNoRelativeLayout = null;
    target.activityCollectorLinearLayoutCompat = null;
    target.activityCollectorNoBack = null;

    // Clearing the listeners drops the anonymous listeners' references to the activity.
    view2131689605.setOnClickListener(null);
    view2131689605 = null;
    view2131689610.setOnClickListener(null);
    view2131689610 = null;
  }
}

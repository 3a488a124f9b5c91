/*
 * Connects BindCollectorFirstStepActivity's @BindView fields and its onViewClicked handler to
 * views under a given root. The constructor looks up each required view by id, casts it and
 * assigns the matching field on the target. It also gives the finish view and the back row
 * debouncing click listeners that call onViewClicked. unbind reverses this by nulling the fields
 * and listeners, and it can run only once.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.collector;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class BindCollectorFirstStepActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses null to detect a second call.
   */
  private BindCollectorFirstStepActivity target;

  /**
   * Kept so unbind can detach the click listeners.
   */
  private View finishTvView;
  private View backRlView;

  @UiThread
  public BindCollectorFirstStepActivity_ViewBinding(BindCollectorFirstStepActivity target) {
    // With no root given, views are searched in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindCollectorFirstStepActivity_ViewBinding(final BindCollectorFirstStepActivity target, View source) {
    this.target = target;
    target.layoutTitleTextTv = Utils.findRequiredViewAsType(source, R.id.layout_title_text_tv, "field 'layoutTitleTextTv'", AppCompatTextView.class);
    target.activityBindCollectorFirstStepNumberEt = Utils.findRequiredViewAsType(source, R.id.activity_bind_collector_first_step_number_et, "field 'activityBindCollectorFirstStepNumberEt'", EditText.class);

    // One lookup serves as both the field and the click source; findRequiredView throws if the id
    // is missing from the layout.
    finishTvView = Utils.findRequiredView(source, R.id.activity_bind_collector_first_step_finish_tv, "field 'activityBindCollectorFirstStepFinishTv' and method 'onViewClicked'");
    target.activityBindCollectorFirstStepFinishTv = Utils.castView(finishTvView, R.id.activity_bind_collector_first_step_finish_tv, "field 'activityBindCollectorFirstStepFinishTv'", AppCompatTextView.class);
    // The debouncing listener filters repeat clicks, on top of the FastClickUtils check inside
    // onViewClicked.
    finishTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    
    target.scan_hpv = Utils.findRequiredViewAsType(source, R.id.scan_hpv, "field 'scan_hpv'", AppCompatImageView.class);
    target.scan_gene = Utils.findRequiredViewAsType(source, R.id.scan_gene, "field 'scan_gene'", AppCompatImageView.class);
    target.layoutTitleShareRl = Utils.findRequiredViewAsType(source, R.id.layout_title_share_rl, "field 'layoutTitleShareRl'", RelativeLayout.class);


    // The back row has no field; only its listener is bound.
    backRlView = Utils.findRequiredView(source, R.id.layout_title_back_rl, "method 'onViewClicked'");

    backRlView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

  }

  @Override
  @CallSuper
  public void unbind() {
    BindCollectorFirstStepActivity target = this.target;
    // A second unbind throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.layoutTitleTextTv = null;
    target.activityBindCollectorFirstStepNumberEt = null;
    target.activityBindCollectorFirstStepFinishTv = null;
    target.scan_hpv = null;
    target.scan_gene = null;
    target.layoutTitleShareRl = null;

    finishTvView.setOnClickListener(null);
    finishTvView = null;
    backRlView.setOnClickListener(null);
    backRlView = null;
  }
}

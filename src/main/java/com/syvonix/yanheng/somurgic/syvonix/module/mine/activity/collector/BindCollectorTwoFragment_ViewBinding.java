/*
 * Connects BindCollectorTwoFragment's @BindView fields to views looked up by id in the inflated
 * layout, and later releases them. The constructor finds each id and casts the view to the field's
 * type, failing when a view is missing or of another class. unbind() nulls every field and the
 * stored target, and may be called only once.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.collector;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class BindCollectorTwoFragment_ViewBinding implements Unbinder {
  private BindCollectorTwoFragment target;

  @UiThread
  public BindCollectorTwoFragment_ViewBinding(BindCollectorTwoFragment target, View source) {
    this.target = target;

    target.activityBindCollectorSecondStepRelationTv = Utils.findRequiredViewAsType(source, R.id.activity_bind_collector_second_step_relation_tv, "field 'activityBindCollectorSecondStepRelationTv'", AppCompatTextView.class);
    target.activityBindCollectorSecondStepNameEt = Utils.findRequiredViewAsType(source, R.id.activity_bind_collector_second_step_name_et, "field 'activityBindCollectorSecondStepNameEt'", EditText.class);
    target.activityBindCollectorSecondStepNanCb = Utils.findRequiredViewAsType(source, R.id.activity_bind_collector_second_step_nan_cb, "field 'activityBindCollectorSecondStepNanCb'", CheckBox.class);
    target.activityBindCollectorSecondStepNvCb = Utils.findRequiredViewAsType(source, R.id.activity_bind_collector_second_step_nv_cb, "field 'activityBindCollectorSecondStepNvCb'", CheckBox.class);
    target.activityBindCollectorSecondStepBirthdayTv = Utils.findRequiredViewAsType(source, R.id.activity_bind_collector_second_step_birthday_tv, "field 'activityBindCollectorSecondStepBirthdayTv'", AppCompatTextView.class);
    target.zujiView = Utils.findRequiredViewAsType(source, R.id.activity_bind_collector_second_zuji, "field 'zujiView'", AppCompatTextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    BindCollectorTwoFragment target = this.target;
    // A second unbind fails here, because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the views.
    target.activityBindCollectorSecondStepRelationTv = null;
    target.activityBindCollectorSecondStepNameEt = null;
    target.activityBindCollectorSecondStepNanCb = null;
    target.activityBindCollectorSecondStepNvCb = null;
    target.activityBindCollectorSecondStepBirthdayTv = null;
    target.zujiView = null;
  }
}

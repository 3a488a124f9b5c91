/*
 * Wires TaskItemGroupView's four annotated fields to their views by id and clears them again on
 * unbind.
 */
package com.syvonix.yanheng.somurgic.ui.integration.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class TaskItemGroupView_ViewBinding implements Unbinder {
  private TaskItemGroupView target;

  @UiThread
  public TaskItemGroupView_ViewBinding(TaskItemGroupView target) {
    // The view itself serves as the root for the id lookups.
    this(target, target);
  }

  @UiThread
  public TaskItemGroupView_ViewBinding(TaskItemGroupView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has the wrong type, so the
    // inflated layout must contain all four ids.
    target.tv_task_section_name = Utils.findRequiredViewAsType(source, R.id.tv_task_section_name, "field 'tv_task_section_name'", TextView.class);
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
    target.tv_task_section_name_yangben = Utils.findRequiredViewAsType(source, R.id.tv_task_section_name_yangben, "field 'tv_task_section_name_yangben'", TextView.class);
    target.ll_group = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'll_group'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskItemGroupView target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_task_section_name = null;
    target.tv_line = null;
    target.tv_task_section_name_yangben = null;
    target.ll_group = null;
  }
}

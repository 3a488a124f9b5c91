/*
 * Connects the add-person screen's views to the activity's fields and clears them again. The
 * one-argument constructor uses the window's decor view as the search root, and the two-argument
 * one looks up each id under the given root and assigns it to the matching field. unbind nulls
 * every field and the stored target, so a second call throws instead of running twice.
 */
package com.syvonix.yanheng.somurgic.ui.bindcontroller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class BindCollectorAddPersonActivity_ViewBinding implements Unbinder {
  private BindCollectorAddPersonActivity target;

  @UiThread
  public BindCollectorAddPersonActivity_ViewBinding(BindCollectorAddPersonActivity target) {
    // The decor view only contains the layout after the content view has been set, so this
    // constructor must run after that point or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindCollectorAddPersonActivity_ViewBinding(BindCollectorAddPersonActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing under source or the
    // view is not of the requested class. The quoted field name is used in that error message.
    target.bind_collector_sex = Utils.findRequiredViewAsType(source, R.id.bind_collector_sex, "field 'bind_collector_sex'", TextView.class);
    target.bind_collector_birth = Utils.findRequiredViewAsType(source, R.id.bind_collector_birth, "field 'bind_collector_birth'", TextView.class);
    target.bind_collector_ancestral = Utils.findRequiredViewAsType(source, R.id.bind_collector_ancestral, "field 'bind_collector_ancestral'", TextView.class);
    target.bind_collector_nation_tv = Utils.findRequiredViewAsType(source, R.id.bind_collector_nation_tv, "field 'bind_collector_nation_tv'", TextView.class);
    target.bind_collector_family = Utils.findRequiredViewAsType(source, R.id.bind_collector_family, "field 'bind_collector_family'", TextView.class);
    target.bind_collector_add_people_next = Utils.findRequiredViewAsType(source, R.id.bind_collector_add_people_next, "field 'bind_collector_add_people_next'", TextView.class);
    target.bind_collector_name = Utils.findRequiredViewAsType(source, R.id.bind_collector_name, "field 'bind_collector_name'", EditText.class);
    target.bind_collector_ancestral_ll = Utils.findRequiredViewAsType(source, R.id.bind_collector_ancestral_ll, "field 'bind_collector_ancestral_ll'", LinearLayout.class);
    target.bind_collector_nation_ll = Utils.findRequiredViewAsType(source, R.id.bind_collector_nation_ll, "field 'bind_collector_nation_ll'", LinearLayout.class);
    // The two line views are fetched as plain View with no cast, so any widget type is accepted
    // for these ids.
    target.bind_collector_bottom_line = Utils.findRequiredView(source, R.id.bind_collector_bottom_line, "field 'bind_collector_bottom_line'");
    target.bind_collector_nation_line = Utils.findRequiredView(source, R.id.bind_collector_nation_line, "field 'bind_collector_nation_line'");
    target.ll_select_nan = Utils.findRequiredViewAsType(source, R.id.ll_select_nan, "field 'll_select_nan'", LinearLayout.class);
    target.ll_select_nv = Utils.findRequiredViewAsType(source, R.id.ll_select_nv, "field 'll_select_nv'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindCollectorAddPersonActivity target = this.target;
    // Guards against unbinding twice, which would otherwise pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call hits the guard above.
    this.target = null;

    // Nulling each field drops the activity's references to the views, so nothing holds them after
    // unbinding.
    target.bind_collector_sex = null;
    target.bind_collector_birth = null;
    target.bind_collector_ancestral = null;
    target.bind_collector_nation_tv = null;
    target.bind_collector_family = null;
    target.bind_collector_add_people_next = null;
    target.bind_collector_name = null;
    target.bind_collector_ancestral_ll = null;
    target.bind_collector_nation_ll = null;
    target.bind_collector_bottom_line = null;
    target.bind_collector_nation_line = null;
    target.ll_select_nan = null;
    target.ll_select_nv = null;
  }
}

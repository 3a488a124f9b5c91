/*
 * Looks up each annotated view of the activity by id and assigns it to the matching field, then
 * clears those fields again on unbind. A required view that cannot be found makes construction
 * fail with the quoted field name, rather than leaving a null field.
 */
package com.syvonix.yanheng.somurgic.ui.bindcontroller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class BindCollectorCompleteInformationActivity_ViewBinding implements Unbinder {
  private BindCollectorCompleteInformationActivity target;

  @UiThread
  public BindCollectorCompleteInformationActivity_ViewBinding(
      BindCollectorCompleteInformationActivity target) {
    // With no explicit root, lookups search the activity window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindCollectorCompleteInformationActivity_ViewBinding(
      BindCollectorCompleteInformationActivity target, View source) {
    this.target = target;

    target.bind_collector_ancestral = Utils.findRequiredViewAsType(source, R.id.bind_collector_ancestral, "field 'bind_collector_ancestral'", TextView.class);
    target.bind_collector_ancestral_ll = Utils.findRequiredViewAsType(source, R.id.bind_collector_ancestral_ll, "field 'bind_collector_ancestral_ll'", LinearLayout.class);
    // The line view is bound as a plain View, since the field needs no narrower type.
    target.bind_collector_ancestral_line = Utils.findRequiredView(source, R.id.bind_collector_ancestral_line, "field 'bind_collector_ancestral_line'");
    target.bind_collector_nation_tv = Utils.findRequiredViewAsType(source, R.id.bind_collector_nation_tv, "field 'bind_collector_nation_tv'", TextView.class);
    target.complete_ok = Utils.findRequiredViewAsType(source, R.id.complete_ok, "field 'complete_ok'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindCollectorCompleteInformationActivity target = this.target;
    // The target reference is cleared before the fields, so a second unbind call fails here
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from holding references to its views after unbinding.
    target.bind_collector_ancestral = null;
    target.bind_collector_ancestral_ll = null;
    target.bind_collector_ancestral_line = null;
    target.bind_collector_nation_tv = null;
    target.complete_ok = null;
  }
}

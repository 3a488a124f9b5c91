/*
 * Connects the confirm-surname screen's views to its fields and nulls them on unbind. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set. Each lookup throws IllegalStateException if the id is missing or has the wrong type. A
 * second unbind throws because the target is cleared first.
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

public class BindCollectorAffirmNameActivity_ViewBinding implements Unbinder {
  private BindCollectorAffirmNameActivity target;

  @UiThread
  public BindCollectorAffirmNameActivity_ViewBinding(BindCollectorAffirmNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindCollectorAffirmNameActivity_ViewBinding(BindCollectorAffirmNameActivity target,
      View source) {
    this.target = target;

    // The surname field must be an EditText. The activity reads its text and sets both its text
    // and its cursor position.
    target.bind_collector_family_name = Utils.findRequiredViewAsType(source, R.id.bind_collector_family_name, "field 'bind_collector_family_name'", EditText.class);
    target.bind_collector_family_ok = Utils.findRequiredViewAsType(source, R.id.bind_collector_family_ok, "field 'bind_collector_family_ok'", TextView.class);
    target.affirm_name_ll = Utils.findRequiredViewAsType(source, R.id.affirm_name_ll, "field 'affirm_name_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindCollectorAffirmNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bind_collector_family_name = null;
    target.bind_collector_family_ok = null;
    target.affirm_name_ll = null;
  }
}

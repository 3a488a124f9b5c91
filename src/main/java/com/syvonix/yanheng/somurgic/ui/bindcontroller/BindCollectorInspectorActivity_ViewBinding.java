/*
 * Connects BindCollectorInspectorActivity's annotated fields and click handlers to views found
 * under a source view, and undoes that in unbind. The constructor fills each view field with a
 * required, type-checked lookup. It then attaches a DebouncingOnClickListener to each clickable
 * view, forwarding the click to intentWebview or onViewClicked. Those clickable views are kept in
 * the numbered View fields only so that unbind can detach their listeners. unbind may be called
 * once; it removes each listener, then nulls the activity's fields and its own references.
 */
package com.syvonix.yanheng.somurgic.ui.bindcontroller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class BindCollectorInspectorActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private BindCollectorInspectorActivity target;

  private View view2131689804;

  private View view2131689805;

  private View view2131689806;

  private View view2131689809;

  private View view2131689813;

  private View view2131689802;

  private View view2131689807;

  private View view2131689811;

  @UiThread
  public BindCollectorInspectorActivity_ViewBinding(BindCollectorInspectorActivity target) {
    // With only the activity given, its window's decor view is the root for every lookup, so the
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindCollectorInspectorActivity_ViewBinding(final BindCollectorInspectorActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException when the id is missing from source or
    // the view has another type. The quoted text is only used in that exception's message.
    target.bind_collector_all_people_rv = Utils.findRequiredViewAsType(source, R.id.bind_collector_all_people_rv, "field 'bind_collector_all_people_rv'", RecyclerView.class);
    target.activity_bind_collector_second_step_agreement_cb2 = Utils.findRequiredViewAsType(source, R.id.activity_bind_collector_second_step_agreement_cb2, "field 'activity_bind_collector_second_step_agreement_cb2'", CheckBox.class);
    target.activity_bind_collector_second_step_agreement_cb = Utils.findRequiredViewAsType(source, R.id.activity_bind_collector_second_step_agreement_cb, "field 'activity_bind_collector_second_step_agreement_cb'", CheckBox.class);
    target.activity_bind_sample_cb2 = Utils.findRequiredViewAsType(source, R.id.activity_bind_sample_cb2, "field 'activity_bind_sample_cb2'", CheckBox.class);
    target.bind_collector_ok = Utils.findRequiredViewAsType(source, R.id.bind_collector_ok, "field 'bind_collector_ok'", TextView.class);
    target.bind_choose = Utils.findRequiredViewAsType(source, R.id.bind_choose, "field 'bind_choose'", TextView.class);
    target.bind_choose2 = Utils.findRequiredViewAsType(source, R.id.bind_choose2, "field 'bind_choose2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fuwu, "method 'intentWebview'");
    view2131689804 = view;
    // DebouncingOnClickListener ignores a click that arrives before its re-enable from the
    // previous click has run, so a double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to TextView for intentWebview. If the view is some
        // other type, it throws with the method and parameter named.
        target.intentWebview(Utils.castParam(p0, "doClick", 0, "intentWebview", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "method 'intentWebview'");
    view2131689805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentWebview(Utils.castParam(p0, "doClick", 0, "intentWebview", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shuju, "method 'intentWebview'");
    view2131689806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentWebview(Utils.castParam(p0, "doClick", 0, "intentWebview", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_research, "method 'intentWebview'");
    view2131689809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentWebview(Utils.castParam(p0, "doClick", 0, "intentWebview", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sample, "method 'intentWebview'");
    view2131689813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentWebview(Utils.castParam(p0, "doClick", 0, "intentWebview", 0, TextView.class));
      }
    });
    // These three rows call onViewClicked with the raw view, and its id chooses which checkbox to
    // toggle.
    view = Utils.findRequiredView(source, R.id.activity_bind_collector_second_step_agreement_ll, "method 'onViewClicked'");
    view2131689802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_bind_collector_second_step_agreement_ll2, "method 'onViewClicked'");
    view2131689807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_bind_sample, "method 'onViewClicked'");
    view2131689811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindCollectorInspectorActivity target = this.target;
    // A second call fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to these views.
    target.bind_collector_all_people_rv = null;
    target.activity_bind_collector_second_step_agreement_cb2 = null;
    target.activity_bind_collector_second_step_agreement_cb = null;
    target.activity_bind_sample_cb2 = null;
    target.bind_collector_ok = null;
    target.bind_choose = null;
    target.bind_choose2 = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // back into the activity.
    view2131689804.setOnClickListener(null);
    view2131689804 = null;
    view2131689805.setOnClickListener(null);
    view2131689805 = null;
    view2131689806.setOnClickListener(null);
    view2131689806 = null;
    view2131689809.setOnClickListener(null);
    view2131689809 = null;
    view2131689813.setOnClickListener(null);
    view2131689813 = null;
    view2131689802.setOnClickListener(null);
    view2131689802 = null;
    view2131689807.setOnClickListener(null);
    view2131689807 = null;
    view2131689811.setOnClickListener(null);
    view2131689811 = null;
  }
}

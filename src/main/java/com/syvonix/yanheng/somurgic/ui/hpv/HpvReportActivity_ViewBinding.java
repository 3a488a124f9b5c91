/*
 * Binds HpvReportActivity's list, title, placeholder and buy button from the activity's decor
 * view. It attaches debounced click listeners for buying, closing and binding a new sample. Each
 * clicked view is held in a field so unbind can detach its listener. unbind also nulls the bound
 * fields and throws if called twice.
 */
package com.syvonix.yanheng.somurgic.ui.hpv;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class HpvReportActivity_ViewBinding implements Unbinder {
  private HpvReportActivity target;

  private View view2131690044;

  private View view2131690864;

  private View view2131690862;

  @UiThread
  public HpvReportActivity_ViewBinding(HpvReportActivity target) {
    // The decor view is the window root, so lookups cover everything set by setContentView;
    // binding must therefore happen after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HpvReportActivity_ViewBinding(final HpvReportActivity target, View source) {
    this.target = target;

    View view;
    target.rv_hpv_recyler = Utils.findRequiredViewAsType(source, R.id.rv_hpv_recyler, "field 'rv_hpv_recyler'", RecyclerView.class);
    target.tv_hpv_report_title = Utils.findRequiredViewAsType(source, R.id.tv_hpv_report_title, "field 'tv_hpv_report_title'", TextView.class);
    target.view_no_buy = Utils.findRequiredView(source, R.id.view_no_buy, "field 'view_no_buy'");
    // The buy button is both a field and a click target, so it is found once, cast for the field
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.button_buy_hpv, "field 'button_buy_hpv' and method 'buyHPvProduct'");
    target.button_buy_hpv = Utils.castView(view, R.id.button_buy_hpv, "field 'button_buy_hpv'", Button.class);
    view2131690864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyHPvProduct();
      }
    });
    // The close icon and the bind text are bound only for clicks; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.icon_finish, "method 'finishThis'");
    view2131690044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hpv_bind, "method 'bindNewSampleHpv'");
    view2131690862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindNewSampleHpv();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HpvReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_hpv_recyler = null;
    target.tv_hpv_report_title = null;
    target.view_no_buy = null;
    target.button_buy_hpv = null;

    // All three listeners are cleared so these views stop holding the activity through the
    // anonymous click classes.
    view2131690864.setOnClickListener(null);
    view2131690864 = null;
    view2131690044.setOnClickListener(null);
    view2131690044 = null;
    view2131690862.setOnClickListener(null);
    view2131690862 = null;
  }
}

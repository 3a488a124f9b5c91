/*
 * Connects BindCollectorSecondStepActivity's annotated fields and click methods to views found
 * under a root view, and later detaches them. The constructor looks up each id and assigns the
 * typed view to the target's field. For clickable ids it also installs a debouncing listener that
 * forwards to onViewClicked, or to intentWebview after casting the clicked view to TextView. Views
 * that got a listener are kept in this object's own fields so unbind can remove the listeners, and
 * unbind may run only once.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.collector;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class BindCollectorSecondStepActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private BindCollectorSecondStepActivity target;

  /**
   * Every view given a click listener, kept so unbind can detach it; the four agreement-label
   * views have no field on the activity.
   */
  private View layoutTitleBackRlView;
  private View finishTvView;
  private View agreementLlView;
  private View agreementLl2View;
  private View fuwuTvView;
  private View yinsiTvView;
  private View shujuTvView;
  private View researchTvView;

  @UiThread
  public BindCollectorSecondStepActivity_ViewBinding(BindCollectorSecondStepActivity target) {
    // Without an explicit root, the activity window's decor view is searched, which covers the
    // whole content set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindCollectorSecondStepActivity_ViewBinding(final BindCollectorSecondStepActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method when the id is missing from
    // the layout, and castView fails the same way on a wrong type.
    view = Utils.findRequiredView(source, R.id.layout_title_back_rl, "field 'layoutTitleBackRl' and method 'onViewClicked'");
    target.layoutTitleBackRl = Utils.castView(view, R.id.layout_title_back_rl, "field 'layoutTitleBackRl'", RelativeLayout.class);
    layoutTitleBackRlView = view;
    // Each listener goes through onViewClicked, whose switch on the view id picks the action, so
    // the four ids share one method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Fields without click methods are only looked up and cast.
    target.layoutTitleTextTv = Utils.findRequiredViewAsType(source, R.id.layout_title_text_tv, "field 'layoutTitleTextTv'", AppCompatTextView.class);
    target.layoutTitleShareRl = Utils.findRequiredViewAsType(source, R.id.layout_title_share_rl, "field 'layoutTitleShareRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_bind_collector_second_step_finish_tv, "field 'activityBindCollectorSecondStepFinishTv' and method 'onViewClicked'");
    target.activityBindCollectorSecondStepFinishTv = Utils.castView(view, R.id.activity_bind_collector_second_step_finish_tv, "field 'activityBindCollectorSecondStepFinishTv'", AppCompatTextView.class);
    finishTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.activityScanTitle = Utils.findRequiredViewAsType(source, R.id.activity_scan_Title, "field 'activityScanTitle'", RelativeLayout.class);
    target.activityBindCollectorSecondStepAgreementCb = Utils.findRequiredViewAsType(source, R.id.activity_bind_collector_second_step_agreement_cb, "field 'activityBindCollectorSecondStepAgreementCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.activity_bind_collector_second_step_agreement_ll, "field 'activityBindCollectorSecondStepAgreementLl' and method 'onViewClicked'");
    target.activityBindCollectorSecondStepAgreementLl = Utils.castView(view, R.id.activity_bind_collector_second_step_agreement_ll, "field 'activityBindCollectorSecondStepAgreementLl'", LinearLayout.class);
    agreementLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.activityBindCollectorSecondStepAgreementCb2 = Utils.findRequiredViewAsType(source, R.id.activity_bind_collector_second_step_agreement_cb2, "field 'activityBindCollectorSecondStepAgreementCb2'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.activity_bind_collector_second_step_agreement_ll2, "field 'activityBindCollectorSecondStepAgreementLl2' and method 'onViewClicked'");
    target.activityBindCollectorSecondStepAgreementLl2 = Utils.castView(view, R.id.activity_bind_collector_second_step_agreement_ll2, "field 'activityBindCollectorSecondStepAgreementLl2'", LinearLayout.class);
    agreementLl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fuwu, "method 'intentWebview'");
    fuwuTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // castParam checks that the clicked view is a TextView before intentWebview reads its text
        // and id; the strings only label the error message.
        target.intentWebview(Utils.castParam(clicked, "doClick", 0, "intentWebview", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "method 'intentWebview'");
    yinsiTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.intentWebview(Utils.castParam(clicked, "doClick", 0, "intentWebview", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shuju, "method 'intentWebview'");
    shujuTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.intentWebview(Utils.castParam(clicked, "doClick", 0, "intentWebview", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_research, "method 'intentWebview'");
    researchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.intentWebview(Utils.castParam(clicked, "doClick", 0, "intentWebview", 0, TextView.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindCollectorSecondStepActivity target = this.target;
    // A second unbind throws, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops them from keeping the view tree reachable.
    target.layoutTitleBackRl = null;
    target.layoutTitleTextTv = null;
    target.layoutTitleShareRl = null;
    target.activityBindCollectorSecondStepFinishTv = null;
    target.activityScanTitle = null;
    target.activityBindCollectorSecondStepAgreementCb = null;
    target.activityBindCollectorSecondStepAgreementLl = null;
    target.activityBindCollectorSecondStepAgreementCb2 = null;
    target.activityBindCollectorSecondStepAgreementLl2 = null;

    // Listeners are removed through the kept views, since the activity fields are already null and
    // the label views never had one.
    layoutTitleBackRlView.setOnClickListener(null);
    layoutTitleBackRlView = null;
    finishTvView.setOnClickListener(null);
    finishTvView = null;
    agreementLlView.setOnClickListener(null);
    agreementLlView = null;
    agreementLl2View.setOnClickListener(null);
    agreementLl2View = null;
    fuwuTvView.setOnClickListener(null);
    fuwuTvView = null;
    yinsiTvView.setOnClickListener(null);
    yinsiTvView = null;
    shujuTvView.setOnClickListener(null);
    shujuTvView = null;
    researchTvView.setOnClickListener(null);
    researchTvView = null;
  }
}

/*
 * Connects UseInspectionVoucherActivity's annotated fields to the views of its layout and routes
 * clicks on five of them to onViewClicked. The constructor looks up each id under the source view
 * and casts it to the field's type. For each clickable id it also stores the view in a numbered
 * field and attaches a DebouncingOnClickListener. unbind reverses all of this and may run only
 * once per binding.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.ListViewCompat;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

/**
 * ButterKnife.bind(this) in the activity's onCreate builds this binding with the activity alone.
 */
public class UseInspectionVoucherActivity_ViewBinding implements Unbinder {
  private UseInspectionVoucherActivity target;

  /**
   * Each numbered field keeps one clickable view so unbind can remove its listener after the
   * target's fields have been nulled.
   */
  private View view2131690374;

  private View view2131690376;

  private View view2131690381;

  private View view2131690382;

  private View view2131690068;

  @UiThread
  public UseInspectionVoucherActivity_ViewBinding(UseInspectionVoucherActivity target) {
    // Searches from the window's decor view, so the layout must already be set; the activity binds
    // right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseInspectionVoucherActivity_ViewBinding(final UseInspectionVoucherActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source, and this string names the field
    // and the method in that error.
    view = Utils.findRequiredView(source, R.id.activity_useVoucher_back, "field 'activityUseVoucherBack' and method 'onViewClicked'");
    target.activityUseVoucherBack = Utils.castView(view, R.id.activity_useVoucher_back, "field 'activityUseVoucherBack'", AppCompatImageView.class);
    view2131690374 = view;
    // The debouncer filters repeated clicks before they reach onViewClicked, which then applies
    // its own FastClickUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views that take no clicks are found and cast in a single call and are not stored separately.
    target.activityPayOrderText = Utils.findRequiredViewAsType(source, R.id.activity_pay_orderText, "field 'activityPayOrderText'", AppCompatTextView.class);
    target.activityPayTitle = Utils.findRequiredViewAsType(source, R.id.activity_pay_Title, "field 'activityPayTitle'", RelativeLayout.class);
    target.activityUseVoucherInputCode = Utils.findRequiredViewAsType(source, R.id.activity_voucher_inputCode, "field 'activityUseVoucherInputCode'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.activity_useVoucher_exchange, "field 'activityUseVoucherExchange' and method 'onViewClicked'");
    target.activityUseVoucherExchange = Utils.castView(view, R.id.activity_useVoucher_exchange, "field 'activityUseVoucherExchange'", AppCompatButton.class);
    view2131690376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.activityUseVoucherRelativeLayout = Utils.findRequiredViewAsType(source, R.id.activity_useVoucher_RelativeLayout, "field 'activityUseVoucherRelativeLayout'", RelativeLayout.class);
    target.activityUseVoucherNo = Utils.findRequiredViewAsType(source, R.id.activity_useVoucher_No, "field 'activityUseVoucherNo'", AppCompatTextView.class);
    target.activityUseVoucherNetWorkError = Utils.findRequiredViewAsType(source, R.id.activity_useVoucher_NetWorkError, "field 'activityUseVoucherNetWorkError'", AppCompatTextView.class);
    target.activityUseVoucherListView = Utils.findRequiredViewAsType(source, R.id.activity_useVoucher_ListView, "field 'activityUseVoucherListView'", ListViewCompat.class);
    view = Utils.findRequiredView(source, R.id.activity_useVoucher_Refresh, "field 'activityUseVoucherRefresh' and method 'onViewClicked'");
    target.activityUseVoucherRefresh = Utils.castView(view, R.id.activity_useVoucher_Refresh, "field 'activityUseVoucherRefresh'", AppCompatButton.class);
    view2131690381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_useVoucher_noCoupon, "field 'activityUseVoucherNoCoupon' and method 'onViewClicked'");
    target.activityUseVoucherNoCoupon = Utils.castView(view, R.id.activity_useVoucher_noCoupon, "field 'activityUseVoucherNoCoupon'", AppCompatButton.class);
    view2131690382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.activityUseVoucherSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_useVoucher_SwipeRefreshLayout, "field 'activityUseVoucherSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_voucher_code, "field 'activityVoucherCode' and method 'onViewClicked'");
    target.activityVoucherCode = Utils.castView(view, R.id.activity_voucher_code, "field 'activityVoucherCode'", AppCompatImageView.class);
    view2131690068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UseInspectionVoucherActivity target = this.target;
    // Clearing target first makes a second call to unbind throw instead of doing nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view, the clickable ones included.
    target.activityUseVoucherBack = null;
    target.activityPayOrderText = null;
    target.activityPayTitle = null;
    target.activityUseVoucherInputCode = null;
    target.activityUseVoucherExchange = null;
    target.activityUseVoucherRelativeLayout = null;
    target.activityUseVoucherNo = null;
    target.activityUseVoucherNetWorkError = null;
    target.activityUseVoucherListView = null;
    target.activityUseVoucherRefresh = null;
    target.activityUseVoucherNoCoupon = null;
    target.activityUseVoucherSwipeRefreshLayout = null;
    target.activityVoucherCode = null;

    // The stored views are still reachable here even though target's fields are already null,
    // which is why they were kept apart.
    view2131690374.setOnClickListener(null);
    view2131690374 = null;
    view2131690376.setOnClickListener(null);
    view2131690376 = null;
    view2131690381.setOnClickListener(null);
    view2131690381 = null;
    view2131690382.setOnClickListener(null);
    view2131690382 = null;
    view2131690068.setOnClickListener(null);
    view2131690068 = null;
  }
}

/*
 * Wires the views of InspectionVoucherActivity's layout into the activity's fields. It sends
 * clicks on the exchange button, the refresh button and the code image to the activity's
 * onViewClicked. The constructor looks up every view by id and fails at once if a view is missing
 * or has the wrong type. It keeps the three clickable views so that unbind can detach their
 * listeners and clear all fields, which it allows only once.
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

public class InspectionVoucherActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null, and that is how a second
   * unbind call is detected.
   */
  private InspectionVoucherActivity target;

  /**
   * Kept only so that unbind can remove the exchange button's click listener. refreshView and
   * codeView play the same role for their views.
   */
  private View exchangeView;

  private View refreshView;

  private View codeView;

  @UiThread
  public InspectionVoucherActivity_ViewBinding(InspectionVoucherActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectionVoucherActivity_ViewBinding(final InspectionVoucherActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is absent
    // or the view is not an AppCompatEditText. A layout change therefore fails at bind time
    // instead of leaving a null field to fail later.
    target.activityVoucherInputCode = Utils
        .findRequiredViewAsType(source, R.id.activity_voucher_inputCode,
            "field 'activityVoucherInputCode'", AppCompatEditText.class);
    // The reused local view serves both the cast into the field and the listener registration, so
    // each id is looked up only once.
    view = Utils
        .findRequiredView(source, R.id.activity_voucher_exchange, "field 'activityVoucherExchange' and method 'onViewClicked'");
    target.activityVoucherExchange = Utils
        .castView(view, R.id.activity_voucher_exchange, "field 'activityVoucherExchange'",
            AppCompatButton.class);
    exchangeView = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so one
    // tap gives one onViewClicked call. The clicked view is passed so that the single handler can
    // tell the three sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityVoucherListView = Utils
        .findRequiredViewAsType(source, R.id.activity_voucher_ListView,
            "field 'activityVoucherListView'", ListViewCompat.class);
    target.activityVoucherSwipeRefreshLayout = Utils
        .findRequiredViewAsType(source, R.id.activity_voucher_SwipeRefreshLayout,
            "field 'activityVoucherSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.activityVoucherNo = Utils
        .findRequiredViewAsType(source, R.id.activity_voucher_No, "field 'activityVoucherNo'",
            AppCompatTextView.class);
    target.activityVoucherNetWorkError = Utils
        .findRequiredViewAsType(source, R.id.activity_voucher_NetWorkError,
            "field 'activityVoucherNetWorkError'", AppCompatTextView.class);
    target.activityVoucherRelativeLayout = Utils
        .findRequiredViewAsType(source, R.id.activity_voucher_RelativeLayout,
            "field 'activityVoucherRelativeLayout'", RelativeLayout.class);
    view = Utils
        .findRequiredView(source, R.id.activity_voucher_Refresh, "field 'activityVoucherRefresh' and method 'onViewClicked'");
    target.activityVoucherRefresh = Utils
        .castView(view, R.id.activity_voucher_Refresh, "field 'activityVoucherRefresh'",
            AppCompatButton.class);
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils
        .findRequiredView(source, R.id.activity_voucher_code, "field 'activityVoucherCode' and method 'onViewClicked'");
    target.activityVoucherCode = Utils
        .castView(view, R.id.activity_voucher_code, "field 'activityVoucherCode'",
            AppCompatImageView.class);
    codeView = view;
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
    // The field is copied to a local first so that it can be cleared before the activity's fields
    // are; a repeat call then fails the null check above.
    InspectionVoucherActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing these fields keeps the activity from reaching its views after unbind.
    target.activityVoucherInputCode = null;
    target.activityVoucherExchange = null;
    target.activityVoucherListView = null;
    target.activityVoucherSwipeRefreshLayout = null;
    target.activityVoucherNo = null;
    target.activityVoucherNetWorkError = null;
    target.activityVoucherRelativeLayout = null;
    target.activityVoucherRefresh = null;
    target.activityVoucherCode = null;

    // Removing each listener breaks the path from the view, through the anonymous listener, back
    // to the activity.
    exchangeView.setOnClickListener(null);
    exchangeView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
    codeView.setOnClickListener(null);
    codeView = null;
  }
}

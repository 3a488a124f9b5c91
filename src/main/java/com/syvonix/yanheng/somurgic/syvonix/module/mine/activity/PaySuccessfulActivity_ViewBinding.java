/*
 * Binds PaySuccessfulActivity's views by id through ButterKnife. Six views fill activity fields,
 * and three of them also forward clicks to onViewClicked(View): back, check-pay and the view at
 * activity_bcak_mine. The clickable views are held privately here, so unbind() can detach their
 * listeners once the activity fields are nulled. The source root must already contain all six ids.
 * unbind() works only once and throws on reuse.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class PaySuccessfulActivity_ViewBinding implements Unbinder {
  private PaySuccessfulActivity target;

  private View backClick;
  private View checkPayClick;
  private View bcakMineClick;

  @UiThread
  public PaySuccessfulActivity_ViewBinding(PaySuccessfulActivity target) {
    // The decor view is the search root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessfulActivity_ViewBinding(final PaySuccessfulActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_paySuccess_back, "field 'activityPaySuccessBack' and method 'onViewClicked'");
    target.activityPaySuccessBack = Utils.castView(view, R.id.activity_paySuccess_back, "field 'activityPaySuccessBack'", AppCompatImageView.class);
    backClick = view;
    // Debounced: a second click that arrives too quickly after the first is dropped before it
    // reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The layout must contain activity_bind_Text as an AppCompatTextView, or binding fails here.
    target.activityBindText = Utils.findRequiredViewAsType(source, R.id.activity_bind_Text, "field 'activityBindText'", AppCompatTextView.class);
    target.activityPaySuccessTitle = Utils.findRequiredViewAsType(source, R.id.activity_paySuccess_Title, "field 'activityPaySuccessTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_check_pay, "field 'activityCheckPay' and method 'onViewClicked'");
    target.activityCheckPay = Utils.castView(view, R.id.activity_check_pay, "field 'activityCheckPay'", AppCompatTextView.class);
    checkPayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_bcak_mine, "field 'activityBcakMine' and method 'onViewClicked'");
    target.activityBcakMine = Utils.castView(view, R.id.activity_bcak_mine, "field 'activityBcakMine'", AppCompatTextView.class);
    bcakMineClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // success_content is display-only and is bound without a listener.
    target.success_content = Utils.findRequiredViewAsType(source, R.id.success_content, "field 'success_content'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local lets the fields be cleared while this.target is already null,
    // which is what blocks a second call.
    PaySuccessfulActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityPaySuccessBack = null;
    target.activityBindText = null;
    target.activityPaySuccessTitle = null;
    target.activityCheckPay = null;
    target.activityBcakMine = null;
    target.success_content = null;

    // Removing the listeners breaks the link from each view back to the activity, which the
    // anonymous listener holds.
    backClick.setOnClickListener(null);
    backClick = null;
    checkPayClick.setOnClickListener(null);
    checkPayClick = null;
    bcakMineClick.setOnClickListener(null);
    bcakMineClick = null;
  }
}

/*
 * Connects AncestralLockView's annotated fields to the children of a root view and wires its two
 * click handlers. The constructor looks up each view by id and fails, naming the quoted field or
 * method, when a required view is absent or has the wrong type. It keeps the two clickable views
 * so that unbind can detach their listeners. unbind clears every field and listener, and a second
 * call throws.
 */
package com.syvonix.yanheng.somurgic.ui.gene.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class AncestralLockView_ViewBinding implements Unbinder {
  /**
   * The bound view; it is set to null by unbind, which marks the binding as cleared.
   */
  private AncestralLockView target;

  /**
   * The unlock label, kept so unbind can remove its click listener.
   */
  private View view2131691018;

  /**
   * The card view, which is bound only for its click handler and kept so unbind can remove the
   * listener.
   */
  private View view2131690988;

  @UiThread
  public AncestralLockView_ViewBinding(AncestralLockView target) {
    // Uses the target itself as the root for lookups, which matches ButterKnife.bind(this) in
    // initView after inflation.
    this(target, target);
  }

  @UiThread
  public AncestralLockView_ViewBinding(final AncestralLockView target, View source) {
    this.target = target;

    View view;
    target.mLinearB = Utils.findRequiredViewAsType(source, R.id.ll_title_b, "field 'mLinearB'", LinearLayout.class);
    target.mTvFond = Utils.findRequiredViewAsType(source, R.id.tv_fond, "field 'mTvFond'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvend = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'mTvend'", TextView.class);
    target.mTvTitleA = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'mTvTitleA'", TextView.class);
    target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'mTvTitle2'", TextView.class);
    target.mTvIsLock = Utils.findRequiredViewAsType(source, R.id.tv_title_isLock, "field 'mTvIsLock'", TextView.class);
    target.tv_demo_see = Utils.findRequiredViewAsType(source, R.id.tv_demo_see, "field 'tv_demo_see'", TextView.class);
    // The view is fetched untyped first, because the same view serves as both a field and a click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_unlock_see, "field 'mTvIsLockSee' and method 'intentBuyProduct'");
    target.mTvIsLockSee = Utils.castView(view, R.id.tv_unlock_see, "field 'mTvIsLockSee'", TextView.class);
    view2131691018 = view;
    // The debouncing listener collapses rapid repeat taps into one call, so a double tap opens the
    // dialog or page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentBuyProduct();
      }
    });
    target.tv_yichuan_suo = Utils.findRequiredViewAsType(source, R.id.tv_yichuan_suo, "field 'tv_yichuan_suo'", TextView.class);
    target.tv_title_lable = Utils.findRequiredViewAsType(source, R.id.tv_title_lable, "field 'tv_title_lable'", TextView.class);
    target.tv_dili = Utils.findRequiredViewAsType(source, R.id.tv_dili, "field 'tv_dili'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_zuyuan_item, "method 'showZuYuanShili'");
    view2131690988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showZuYuanShili();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AncestralLockView target = this.target;
    // A null target means unbind already ran, so a repeated call fails instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearB = null;
    target.mTvFond = null;
    target.mTvCount = null;
    target.mTvend = null;
    target.mTvTitleA = null;
    target.mTvTitle2 = null;
    target.mTvIsLock = null;
    target.tv_demo_see = null;
    target.mTvIsLockSee = null;
    target.tv_yichuan_suo = null;
    target.tv_title_lable = null;
    target.tv_dili = null;

    // Removing the listeners stops the views from keeping the target reachable through the click
    // callbacks.
    view2131691018.setOnClickListener(null);
    view2131691018 = null;
    view2131690988.setOnClickListener(null);
    view2131690988 = null;
  }
}

/*
 * Assigns GeneLockItemView's annotated fields from the views found by id under a source view. It
 * also wires tv_unlock_see to viewReport and fm_new_bg_up to intentProduct. unbind clears every
 * assigned field and removes both click listeners. The source must already contain the inflated
 * layout, because each lookup is required.
 */
package com.syvonix.yanheng.somurgic.ui.gene.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class GeneLockItemView_ViewBinding implements Unbinder {
  private GeneLockItemView target;

  /**
   * These hold the two clicked views, so unbind can detach their listeners.
   */
  private View view2131691018;

  private View view2131691324;

  @UiThread
  public GeneLockItemView_ViewBinding(GeneLockItemView target) {
    // Uses the target view as its own source, which works because initView inflates the layout
    // into it.
    this(target, target);
  }

  @UiThread
  public GeneLockItemView_ViewBinding(final GeneLockItemView target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing or the view is not of the stated class.
    target.mLinearB = Utils.findRequiredViewAsType(source, R.id.ll_title_b, "field 'mLinearB'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_lable, "field 'mTvTitle'", TextView.class);
    target.mItemBg = Utils.findRequiredViewAsType(source, R.id.rv_item_bg, "field 'mItemBg'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvIsLock = Utils.findRequiredViewAsType(source, R.id.tv_title_isLock, "field 'mTvIsLock'", TextView.class);
    target.mTvFond = Utils.findRequiredViewAsType(source, R.id.tv_fond, "field 'mTvFond'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvend = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'mTvend'", TextView.class);
    // One lookup serves both the field and the click method, and the error message names both.
    view = Utils.findRequiredView(source, R.id.tv_unlock_see, "field 'mTvIsLockSee' and method 'viewReport'");
    target.mTvIsLockSee = Utils.castView(view, R.id.tv_unlock_see, "field 'mTvIsLockSee'", TextView.class);
    view2131691018 = view;
    // The debouncing listener ignores rapid repeat clicks before it calls viewReport.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewReport();
      }
    });
    target.tv_demo_see = Utils.findRequiredViewAsType(source, R.id.tv_demo_see, "field 'tv_demo_see'", TextView.class);
    target.mTvDemosee = Utils.findRequiredViewAsType(source, R.id.fm_reprot, "field 'mTvDemosee'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.fm_new_bg_up, "field 'fm_new_bg_up' and method 'intentProduct'");
    target.fm_new_bg_up = Utils.castView(view, R.id.fm_new_bg_up, "field 'fm_new_bg_up'", FrameLayout.class);
    view2131691324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentProduct();
      }
    });
    target.fm_old_up = Utils.findRequiredViewAsType(source, R.id.fm_old_up, "field 'fm_old_up'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneLockItemView target = this.target;
    // A second unbind throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearB = null;
    target.mTvTitle = null;
    target.mItemBg = null;
    target.mTvContent = null;
    target.mTvIsLock = null;
    target.mTvFond = null;
    target.mTvCount = null;
    target.mTvend = null;
    target.mTvIsLockSee = null;
    target.tv_demo_see = null;
    target.mTvDemosee = null;
    target.fm_new_bg_up = null;
    target.fm_old_up = null;

    // Removing the listeners drops the anonymous classes' references to the target.
    view2131691018.setOnClickListener(null);
    view2131691018 = null;
    view2131691324.setOnClickListener(null);
    view2131691324 = null;
  }
}

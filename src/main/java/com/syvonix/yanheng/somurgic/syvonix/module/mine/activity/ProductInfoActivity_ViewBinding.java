/*
 * Connects ProductInfoActivity's seven view fields to the views under a root view, and sends
 * clicks on the back, place-order and share views to onViewClicked. The constructor fills the
 * fields and keeps the three clicked views in its own fields. unbind, which may be called only
 * once, nulls the activity's fields and removes those three listeners.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class ProductInfoActivity_ViewBinding implements Unbinder {
  private ProductInfoActivity target;

  private View view2131689857;

  private View view2131689862;

  private View view2131689859;

  /**
   * Uses the window's decor view as the root, so it must run after setContentView or the required
   * lookups throw.
   */
  @UiThread
  public ProductInfoActivity_ViewBinding(ProductInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductInfoActivity_ViewBinding(final ProductInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw IllegalStateException with this description, and
    // castView throws if the view is not an AppCompatImageView.
    view = Utils.findRequiredView(source, R.id.activity_details_back, "field 'activityDetailsBack' and method 'onViewClicked'");
    target.activityDetailsBack = Utils.castView(view, R.id.activity_details_back, "field 'activityDetailsBack'", AppCompatImageView.class);
    view2131689857 = view;
    // All three listeners call the same onViewClicked, which switches on the view id; the
    // debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.activityDetailsText = Utils.findRequiredViewAsType(source, R.id.activity_details_Text, "field 'activityDetailsText'", AppCompatTextView.class);
    target.activityDetailsTitle = Utils.findRequiredViewAsType(source, R.id.activity_details_Title, "field 'activityDetailsTitle'", RelativeLayout.class);
    // The WebView field is filled here during ButterKnife.bind, which onCreate calls before
    // initWebView uses this field.
    target.activityDetailsWebView = Utils.findRequiredViewAsType(source, R.id.activity_details_webView, "field 'activityDetailsWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.activity_fillOrder_placeOrder, "field 'activityFillOrderPlaceOrder' and method 'onViewClicked'");
    target.activityFillOrderPlaceOrder = Utils.castView(view, R.id.activity_fillOrder_placeOrder, "field 'activityFillOrderPlaceOrder'", AppCompatButton.class);
    view2131689862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_details_share, "field 'activityDetailsShare' and method 'onViewClicked'");
    target.activityDetailsShare = Utils.castView(view, R.id.activity_details_share, "field 'activityDetailsShare'", AppCompatImageView.class);
    view2131689859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.activityLifeCoachParentRelativeLayout = Utils.findRequiredViewAsType(source, R.id.activity_lifeCoach_ParentRelativeLayout, "field 'activityLifeCoachParentRelativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductInfoActivity target = this.target;
    // Because target is cleared first, a second call throws instead of nulling the fields again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.activityDetailsBack = null;
    target.activityDetailsText = null;
    target.activityDetailsTitle = null;
    target.activityDetailsWebView = null;
    target.activityFillOrderPlaceOrder = null;
    target.activityDetailsShare = null;
    target.activityLifeCoachParentRelativeLayout = null;

    // Removing the listeners drops the reference to the activity that each of them holds through
    // target.
    view2131689857.setOnClickListener(null);
    view2131689857 = null;
    view2131689862.setOnClickListener(null);
    view2131689862 = null;
    view2131689859.setOnClickListener(null);
    view2131689859 = null;
  }
}

/*
 * Connects CompanyWelfareShopActivity's annotated fields and click method to views found under a
 * root view. The constructor finds each required view, stores it in the activity's field and
 * attaches a debouncing click listener to the cart icon that calls intentToShopCar. unbind clears
 * those fields and the listener, and can run only once.
 */
package com.syvonix.yanheng.somurgic.ui.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class CompanyWelfareShopActivity_ViewBinding implements Unbinder {
  private CompanyWelfareShopActivity target;

  private View imMyShopcarView;

  @UiThread
  public CompanyWelfareShopActivity_ViewBinding(CompanyWelfareShopActivity target) {
    // With only the activity given, its window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyWelfareShopActivity_ViewBinding(final CompanyWelfareShopActivity target,
      View source) {
    this.target = target;

    target.imCommentBack = Utils.findRequiredViewAsType(source, R.id.im_comment_back, "field 'imCommentBack'", ImageView.class);
    target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", AppCompatTextView.class);
    View view;
    // The cart view is kept in imMyShopcarView so unbind can remove its click listener later.
    view = Utils.findRequiredView(source, R.id.im_my_shopcar, "field 'imMyShopcar' and method 'intentToShopCar'");
    target.imMyShopcar = Utils.castView(view, R.id.im_my_shopcar, "field 'imMyShopcar'", ImageView.class);
    imMyShopcarView = view;
    // ButterKnife's debouncing listener ignores quick repeat taps, and each accepted tap is passed
    // on to intentToShopCar.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentToShopCar(p0);
      }
    });
    target.shopCartNum = Utils.findRequiredViewAsType(source, R.id.shop_cart_num, "field 'shopCartNum'", AppCompatTextView.class);
    target.companyWelfareShopRv = Utils.findRequiredViewAsType(source, R.id.company_welfare_shop_rv, "field 'companyWelfareShopRv'", RecyclerView.class);
    target.activityCompanyShopSfl = Utils.findRequiredViewAsType(source, R.id.activity_company_shop_sfl, "field 'activityCompanyShopSfl'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyWelfareShopActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imCommentBack = null;
    target.tvCommentTitle = null;
    target.imMyShopcar = null;
    target.shopCartNum = null;
    target.companyWelfareShopRv = null;
    target.activityCompanyShopSfl = null;

    imMyShopcarView.setOnClickListener(null);
    imMyShopcarView = null;
  }
}

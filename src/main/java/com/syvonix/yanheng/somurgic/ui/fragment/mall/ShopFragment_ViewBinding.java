/*
 * Binds `ShopFragment`'s views and clicks for ButterKnife, which creates this class in
 * `setConvertView`. The constructor looks up each required view by id in the inflated root,
 * assigns it to the fragment's package-visible fields, and attaches debouncing click handlers.
 * These route the customer-service icon to `intentKefu`, the right buy button to `rightBuy` and
 * the cart icon to `intentToShopCar`. `unbind` reverses all of this and may run only once.
 */
package com.syvonix.yanheng.somurgic.ui.fragment.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.widget.BorderViewpage;

public class ShopFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null until `unbind`, where it also serves as the marker that bindings were cleared.
   */
  private ShopFragment target;
  /**
   * The clickable views are kept so that `unbind` can detach their listeners.
   */
  private View kefuView;
  private View rightBuyView;
  private View shopCarView;

  @UiThread
  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;
    View view;
    // Throws if the id is missing from the layout or the view has another type; the description
    // string names the field in that error.
    target.tvGeneText = Utils.findRequiredViewAsType(source, R.id.tv_gene_left, "field 'tvGeneText'", TextView.class);
    target.tvAroundText = Utils.findRequiredViewAsType(source, R.id.tv_around_shop, "field 'tvAroundText'", TextView.class);
    target.tv_jiyin = Utils.findRequiredViewAsType(source, R.id.tv_jiyin, "field 'tv_jiyin'", TextView.class);
    target.viewpagerFind = Utils.findRequiredViewAsType(source, R.id.viewpager_find, "field 'viewpagerFind'", BorderViewpage.class);
    target.articleTabImageview = Utils.findRequiredViewAsType(source, R.id.article_imageview_find, "field 'articleTabImageview'", ImageView.class);
    target.faqsTabImageview = Utils.findRequiredViewAsType(source, R.id.faqs_imageview_find, "field 'faqsTabImageview'", ImageView.class);
    target.geneShopLinear = Utils.findRequiredViewAsType(source, R.id.ll_gene_shop, "field 'geneShopLinear'", LinearLayout.class);
    target.aroundShopLinear = Utils.findRequiredViewAsType(source, R.id.ll_around_shop, "field 'aroundShopLinear'", LinearLayout.class);
    target.ll_show_zhoubian = Utils.findRequiredViewAsType(source, R.id.ll_show_zhoubian, "field 'll_show_zhoubian'", LinearLayout.class);
    target.messagenumberTv = Utils.findRequiredViewAsType(source, R.id.fragment_gene_messagenumber, "field 'messagenumberTv'", AppCompatTextView.class);
    // `findRequiredView` is used and then cast, because this view backs both a field and a click
    // method, which the description names together.
    view = Utils.findRequiredView(source, R.id.im_to_kefu, "field 'im_to_kefu' and method 'intentKefu'");
    target.im_to_kefu = Utils.castView(view, R.id.im_to_kefu, "field 'im_to_kefu'", ImageView.class);
    kefuView = view;
    // `DebouncingOnClickListener` suppresses repeat clicks that arrive in quick succession, so a
    // single tap leads to one `intentKefu` call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentKefu();
      }
    });
    target.tv_shop_slide = Utils.findRequiredViewAsType(source, R.id.tv_shop_slide, "field 'tv_shop_slide'", TextView.class);
    target.ll_shop_layout = Utils.findRequiredViewAsType(source, R.id.ll_shop_layout, "field 'll_shop_layout'", LinearLayout.class);
    target.ll_title_select = Utils.findRequiredViewAsType(source, R.id.ll_title_select, "field 'll_title_select'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_right_buy, "field 'tv_right_buy' and method 'rightBuy'");
    target.tv_right_buy = Utils.castView(view, R.id.tv_right_buy, "field 'tv_right_buy'", TextView.class);
    rightBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightBuy();
      }
    });
    view = Utils.findRequiredView(source, R.id.im_my_shopcar, "field 'im_my_shopcar' and method 'intentToShopCar'");
    target.im_my_shopcar = Utils.castView(view, R.id.im_my_shopcar, "field 'im_my_shopcar'", ImageView.class);
    shopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because `intentToShopCar` takes a `View` parameter.
        target.intentToShopCar(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFragment target = this.target;
    // A second `unbind` fails here, because `target` was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a second call is caught by the null check above.
    this.target = null;

    target.tvGeneText = null;
    target.tvAroundText = null;
    target.tv_jiyin = null;
    target.viewpagerFind = null;
    target.articleTabImageview = null;
    target.faqsTabImageview = null;
    target.geneShopLinear = null;
    target.aroundShopLinear = null;
    target.ll_show_zhoubian = null;
    target.messagenumberTv = null;
    target.im_to_kefu = null;
    target.tv_shop_slide = null;
    target.ll_shop_layout = null;
    target.ll_title_select = null;
    target.tv_right_buy = null;
    target.im_my_shopcar = null;

    // Removing the listeners drops the anonymous classes' captured reference to the fragment.
    kefuView.setOnClickListener(null);
    kefuView = null;
    rightBuyView.setOnClickListener(null);
    rightBuyView = null;
    shopCarView.setOnClickListener(null);
    shopCarView = null;
  }
}

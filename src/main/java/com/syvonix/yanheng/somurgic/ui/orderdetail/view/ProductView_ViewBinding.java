/*
 * Binds ProductView's fields to the views found under a root view by resource id. Optional lookups
 * leave a field null when the id is absent, while required lookups fail with an exception naming
 * the field. Both constructors do all lookups at once. unbind nulls every bound field and this
 * binder's target, and calling it a second time throws.
 */
package com.syvonix.yanheng.somurgic.ui.orderdetail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class ProductView_ViewBinding implements Unbinder {
  private ProductView target;

  @UiThread
  public ProductView_ViewBinding(ProductView target) {
    // Uses the ProductView itself as the root to search for child views.
    this(target, target);
  }

  @UiThread
  public ProductView_ViewBinding(ProductView target, View source) {
    this.target = target;

    // Lookups use the optional form for fields marked @Nullable, plus the icon, so a layout
    // without those ids still binds.
    target.childSwitch = Utils.findOptionalViewAsType(source, R.id.child_switch_fillorder, "field 'childSwitch'", Switch.class);
    target.childNumLayout = Utils.findOptionalViewAsType(source, R.id.childnum_layout_fillorder, "field 'childNumLayout'", RelativeLayout.class);
    target.im_product_icon = Utils.findOptionalViewAsType(source, R.id.im_product_icon, "field 'im_product_icon'", ImageView.class);
    // The name, price and count views are required, so both item layouts must contain these ids or
    // the binding fails.
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_product_price = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tv_product_price'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.activityFillOrderMinus2 = Utils.findOptionalViewAsType(source, R.id.activity_fillOrder_minus2, "field 'activityFillOrderMinus2'", TextView.class);
    target.activityFillOrderBuyNum2 = Utils.findOptionalViewAsType(source, R.id.activity_fillOrder_buyNum2, "field 'activityFillOrderBuyNum2'", AppCompatTextView.class);
    target.activityFillOrderAdd2 = Utils.findOptionalViewAsType(source, R.id.activity_fillOrder_Add2, "field 'activityFillOrderAdd2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductView target = this.target;
    // Clearing target first makes unbind single-use; a repeated call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.childSwitch = null;
    target.childNumLayout = null;
    target.im_product_icon = null;
    target.tv_product_name = null;
    target.tv_product_price = null;
    target.tv_count = null;
    target.activityFillOrderMinus2 = null;
    target.activityFillOrderBuyNum2 = null;
    target.activityFillOrderAdd2 = null;
  }
}

/*
 * Binds the views of a ProductSkuDialog's layout to the dialog's fields and later clears them. The
 * one-argument constructor roots the lookup at the dialog window's decor view and hands off to the
 * two-argument one. That constructor finds each id under the root and assigns the cast view to the
 * matching field. unbind drops those references; a second unbind call throws.
 */
package com.syvonix.yanheng.somurgic.ui.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.ui.product.skulib.sku.view.SkuSelectScrollView;

public class ProductSkuDialog_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private ProductSkuDialog target;

  @UiThread
  public ProductSkuDialog_ViewBinding(ProductSkuDialog target) {
    // The decor view holds the whole dialog content, so every id below is searched within it; the
    // dialog's window must already exist here.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductSkuDialog_ViewBinding(ProductSkuDialog target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails instead of leaving the
    // field null, and the quoted string names the field in that failure.
    target.imageButton = Utils.findRequiredViewAsType(source, R.id.ib_sku_close, "field 'imageButton'", ImageView.class);
    target.btn_sku_quantity_minus = Utils.findRequiredViewAsType(source, R.id.btn_sku_quantity_minus, "field 'btn_sku_quantity_minus'", TextView.class);
    target.et_sku_quantity_input = Utils.findRequiredViewAsType(source, R.id.et_sku_quantity_input, "field 'et_sku_quantity_input'", TextView.class);
    target.btn_sku_quantity_plus = Utils.findRequiredViewAsType(source, R.id.btn_sku_quantity_plus, "field 'btn_sku_quantity_plus'", TextView.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.scroll_sku_list = Utils.findRequiredViewAsType(source, R.id.scroll_sku_list, "field 'scroll_sku_list'", SkuSelectScrollView.class);
    target.iv_sku_logo = Utils.findRequiredViewAsType(source, R.id.iv_sku_logo, "field 'iv_sku_logo'", ImageView.class);
    target.tv_sku_info = Utils.findRequiredViewAsType(source, R.id.tv_sku_info, "field 'tv_sku_info'", TextView.class);
    target.tv_sku_selling_price = Utils.findRequiredViewAsType(source, R.id.tv_sku_selling_price, "field 'tv_sku_selling_price'", TextView.class);
    target.tv_sku_selling_price_unit = Utils.findRequiredViewAsType(source, R.id.tv_sku_selling_price_unit, "field 'tv_sku_selling_price_unit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field cleared before the views are nulled, so a
    // second call sees null and throws.
    ProductSkuDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the dialog no longer holds its views after unbinding.
    target.imageButton = null;
    target.btn_sku_quantity_minus = null;
    target.et_sku_quantity_input = null;
    target.btn_sku_quantity_plus = null;
    target.btn_submit = null;
    target.scroll_sku_list = null;
    target.iv_sku_logo = null;
    target.tv_sku_info = null;
    target.tv_sku_selling_price = null;
    target.tv_sku_selling_price_unit = null;
  }
}

/*
 * Connects each view field of the shop-cart row holder to its view in an inflated row, and later
 * releases those references. The constructor looks up every id under the given root view and
 * assigns the matching holder field. unbind clears the stored holder first and then nulls each
 * field, so a second unbind finds no holder and throws.
 */
package com.syvonix.yanheng.somurgic.ui.mycar.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class MyShopCarOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private MyShopCarOrderAdapter.ViewHolder target;

  @UiThread
  public MyShopCarOrderAdapter$ViewHolder_ViewBinding(MyShopCarOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the source row by id and casts the view to the given class. A missing
    // id or a view of another type throws, with the quoted field description in the message. Every
    // view here is required, so the row layout must contain all sixteen ids.
    target.isCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_ischecked, "field 'isCheckBox'", CheckBox.class);
    target.isCheckBoxEnable = Utils.findRequiredViewAsType(source, R.id.cb_ischecked_enable, "field 'isCheckBoxEnable'", CheckBox.class);
    target.textSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'textSelect'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.product_price = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'product_price'", TextView.class);
    target.im_product_icon = Utils.findRequiredViewAsType(source, R.id.im_product_icon, "field 'im_product_icon'", ImageView.class);
    // tv_manjian is bound as an ImageView, so the layout element with this id must be an image
    // view; the adapter loads an image into it.
    target.tv_manjian = Utils.findRequiredViewAsType(source, R.id.tv_manjian, "field 'tv_manjian'", ImageView.class);
    target.tv_strategy = Utils.findRequiredViewAsType(source, R.id.tv_strategy, "field 'tv_strategy'", TextView.class);
    target.tv_quehuo = Utils.findRequiredViewAsType(source, R.id.tv_quehuo, "field 'tv_quehuo'", TextView.class);
    target.activity_fillOrder_buyNum2 = Utils.findRequiredViewAsType(source, R.id.activity_fillOrder_buyNum2, "field 'activity_fillOrder_buyNum2'", TextView.class);
    target.ll_man_jian = Utils.findRequiredViewAsType(source, R.id.ll_man_jian, "field 'll_man_jian'", LinearLayout.class);
    target.rv_sub_add = Utils.findRequiredViewAsType(source, R.id.rv_sub_add, "field 'rv_sub_add'", RelativeLayout.class);
    target.rv_price = Utils.findRequiredViewAsType(source, R.id.rv_price, "field 'rv_price'", RelativeLayout.class);
    target.activity_fillOrder_minus2 = Utils.findRequiredViewAsType(source, R.id.activity_fillOrder_minus2, "field 'activity_fillOrder_minus2'", TextView.class);
    target.activity_fillOrder_Add2 = Utils.findRequiredViewAsType(source, R.id.activity_fillOrder_Add2, "field 'activity_fillOrder_Add2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShopCarOrderAdapter.ViewHolder target = this.target;
    // A second unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field removes the holder's references to the row's views.
    target.isCheckBox = null;
    target.isCheckBoxEnable = null;
    target.textSelect = null;
    target.tv_title = null;
    target.tv_price = null;
    target.product_price = null;
    target.im_product_icon = null;
    target.tv_manjian = null;
    target.tv_strategy = null;
    target.tv_quehuo = null;
    target.activity_fillOrder_buyNum2 = null;
    target.ll_man_jian = null;
    target.rv_sub_add = null;
    target.rv_price = null;
    target.activity_fillOrder_minus2 = null;
    target.activity_fillOrder_Add2 = null;
  }
}

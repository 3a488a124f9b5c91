/*
 * ButterKnife binding for ItemOrderView. It finds the image view and three text views by id and
 * stores them in the view's fields. unbind sets those fields to null and may run only once per
 * binding.
 */
package com.syvonix.yanheng.somurgic.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class ItemOrderView_ViewBinding implements Unbinder {
  private ItemOrderView target;

  @UiThread
  public ItemOrderView_ViewBinding(ItemOrderView target) {
    // The view is its own search root, which matches initView inflating the layout directly into
    // it.
    this(target, target);
  }

  @UiThread
  public ItemOrderView_ViewBinding(ItemOrderView target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the found view has a different type. The message
    // names the field that could not be bound.
    target.item_order_img = Utils.findRequiredViewAsType(source, R.id.item_order_img, "field 'item_order_img'", ImageView.class);
    target.item_order_content = Utils.findRequiredViewAsType(source, R.id.item_order_content, "field 'item_order_content'", TextView.class);
    target.item_type_price = Utils.findRequiredViewAsType(source, R.id.item_type_price, "field 'item_type_price'", TextView.class);
    target.item_order_count = Utils.findRequiredViewAsType(source, R.id.item_order_count, "field 'item_order_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemOrderView target = this.target;
    // target is set to null just below, so calling unbind a second time reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the child views be released even while the ItemOrderView itself is
    // still referenced.
    target.item_order_img = null;
    target.item_order_content = null;
    target.item_type_price = null;
    target.item_order_count = null;
  }
}

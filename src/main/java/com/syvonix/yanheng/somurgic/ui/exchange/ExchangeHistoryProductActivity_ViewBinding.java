/*
 * Wires the exchange-history product screen's views into its activity and clears them again. The
 * constructor looks up each view by id under a root view and stores it in a field of the target
 * activity. unbind() reverses this and can run only once. Every field must be filled before the
 * activity reads it, and none may be read after unbind().
 */
package com.syvonix.yanheng.somurgic.ui.exchange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

/**
 * Holds the activity whose view fields it fills, and keeps that reference only until unbind()
 * clears it.
 */
public class ExchangeHistoryProductActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), and null afterwards; unbind() uses this state to
   * reject a second call.
   */
  private ExchangeHistoryProductActivity target;

  /**
   * For an activity whose content view is already set, so that the decor view holds every id
   * looked up below.
   */
  @UiThread
  public ExchangeHistoryProductActivity_ViewBinding(ExchangeHistoryProductActivity target) {
    // Uses the window's decor view as the search root, so the lookups cover the whole content
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Can be given any root view; each id below must exist under source with the stated type, or the
   * lookup fails during construction.
   */
  @UiThread
  public ExchangeHistoryProductActivity_ViewBinding(ExchangeHistoryProductActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of a different class fails at once, and the
    // quoted field name is used to describe that failure.
    target.exchangeHistoryProductFootRl = Utils.findRequiredViewAsType(source, R.id.exchange_history_product_foot_rl, "field 'exchangeHistoryProductFootRl'", RelativeLayout.class);
    target.exchangeHistoryProductHeadBtn = Utils.findRequiredViewAsType(source, R.id.exchange_history_product_head_btn, "field 'exchangeHistoryProductHeadBtn'", TextView.class);
    target.exchangeHistoryProductSendId = Utils.findRequiredViewAsType(source, R.id.exchange_history_product_send_id, "field 'exchangeHistoryProductSendId'", TextView.class);
    target.exchangeHistoryProductSendLl = Utils.findRequiredViewAsType(source, R.id.exchange_history_product_send_ll, "field 'exchangeHistoryProductSendLl'", LinearLayout.class);
    target.exchangeHistoryProductSendCompany = Utils.findRequiredViewAsType(source, R.id.exchange_history_product_send_company, "field 'exchangeHistoryProductSendCompany'", TextView.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'tvAddressPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.exchangeHistoryProductHeadLl = Utils.findRequiredViewAsType(source, R.id.exchange_history_product_head_ll, "field 'exchangeHistoryProductHeadLl'", LinearLayout.class);
    target.exchangeHistoryProductIv = Utils.findRequiredViewAsType(source, R.id.exchange_history_product_iv, "field 'exchangeHistoryProductIv'", ImageView.class);
    target.exchangeHistoryProductName = Utils.findRequiredViewAsType(source, R.id.exchange_history_product_name, "field 'exchangeHistoryProductName'", TextView.class);
    target.exchangeHistoryProductNum = Utils.findRequiredViewAsType(source, R.id.exchange_history_product_num, "field 'exchangeHistoryProductNum'", TextView.class);
    target.exchangeHistoryProductRemark = Utils.findRequiredViewAsType(source, R.id.exchange_history_product_remark, "field 'exchangeHistoryProductRemark'", TextView.class);
    target.exchangeHistoryProductIntegral = Utils.findRequiredViewAsType(source, R.id.exchange_history_product_integral, "field 'exchangeHistoryProductIntegral'", TextView.class);
    target.exchangeHistoryProductOrderId = Utils.findRequiredViewAsType(source, R.id.exchange_history_product_order_id, "field 'exchangeHistoryProductOrderId'", TextView.class);
    target.exchangeHistoryProductOrderTime = Utils.findRequiredViewAsType(source, R.id.exchange_history_product_order_time, "field 'exchangeHistoryProductOrderTime'", TextView.class);
    target.exchangeHistoryProductOrderTotalPrice = Utils.findRequiredViewAsType(source, R.id.exchange_history_product_order_total_price, "field 'exchangeHistoryProductOrderTotalPrice'", TextView.class);
    target.exchangeHistoryProductOrderCoupon = Utils.findRequiredViewAsType(source, R.id.exchange_history_product_order_coupon, "field 'exchangeHistoryProductOrderCoupon'", TextView.class);
    target.exchangeHistoryProductOrderPriceShow = Utils.findRequiredViewAsType(source, R.id.exchange_history_product_order_price_show, "field 'exchangeHistoryProductOrderPriceShow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeHistoryProductActivity target = this.target;
    // A second call fails with IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the reference before nulling the fields, so this binding no longer holds on to the
    // activity.
    this.target = null;

    // Nulls the same fields the constructor filled, in the same order, so the activity keeps no
    // references to its views after unbind.
    target.exchangeHistoryProductFootRl = null;
    target.exchangeHistoryProductHeadBtn = null;
    target.exchangeHistoryProductSendId = null;
    target.exchangeHistoryProductSendLl = null;
    target.exchangeHistoryProductSendCompany = null;
    target.tvAddressName = null;
    target.tvAddressPhone = null;
    target.tvAddress = null;
    target.exchangeHistoryProductHeadLl = null;
    target.exchangeHistoryProductIv = null;
    target.exchangeHistoryProductName = null;
    target.exchangeHistoryProductNum = null;
    target.exchangeHistoryProductRemark = null;
    target.exchangeHistoryProductIntegral = null;
    target.exchangeHistoryProductOrderId = null;
    target.exchangeHistoryProductOrderTime = null;
    target.exchangeHistoryProductOrderTotalPrice = null;
    target.exchangeHistoryProductOrderCoupon = null;
    target.exchangeHistoryProductOrderPriceShow = null;
  }
}

/*
 * Binds the views of ExChangeOrederActivity's layout to its fields and wires click handlers onto
 * seven views through ButterKnife's Utils lookups. The two-argument constructor does all the work
 * in one pass: each required view is found under the source root, cast to the field's type and
 * stored on the target, and each clickable view is also kept in a private field here. unbind
 * reverses this by nulling the target's view fields and detaching every listener. It may run only
 * once per instance, because a second call finds target already null and throws.
 */
package com.syvonix.yanheng.somurgic.ui.exchange.detailorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class ExChangeOrederActivity_ViewBinding implements Unbinder {
  private ExChangeOrederActivity target;

  /**
   * Clickable views are held here as well as on the target because six of the seven have no target
   * field, and unbind needs each one to remove its listener.
   */
  private View tvExchangeReadyView;

  private View agreementLayoutView;

  private View tvIntentGetView;

  private View tvFuwuView;

  private View tvYinsiView;

  private View tvShujuView;

  private View rvUserAddressView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set; otherwise the required lookups below fail.
   */
  @UiThread
  public ExChangeOrederActivity_ViewBinding(ExChangeOrederActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExChangeOrederActivity_ViewBinding(final ExChangeOrederActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup, and its value is copied into a private field
    // before the next lookup overwrites it.
    View view;
    // Each findRequiredViewAsType throws if the id is absent under source or the view is not of
    // the given class; the quoted text names the field in that error message.
    target.ll_image_order_list = Utils.findRequiredViewAsType(source, R.id.ll_image_order_list, "field 'll_image_order_list'", LinearLayout.class);
    target.childSwitch = Utils.findRequiredViewAsType(source, R.id.child_switch_fillorder, "field 'childSwitch'", Switch.class);
    target.childNumLayout = Utils.findRequiredViewAsType(source, R.id.childnum_layout_fillorder, "field 'childNumLayout'", RelativeLayout.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.activity_fillOrder_user_agreement_cb, "field 'mCheckBox'", CheckBox.class);
    target.tv_product_price_old = Utils.findRequiredViewAsType(source, R.id.tv_product_price_old, "field 'tv_product_price_old'", TextView.class);
    target.tv_product_price = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tv_product_price'", TextView.class);
    target.im_product_icon = Utils.findRequiredViewAsType(source, R.id.im_product_icon, "field 'im_product_icon'", ImageView.class);
    target.tv_new_adress = Utils.findRequiredViewAsType(source, R.id.tv_new_adress, "field 'tv_new_adress'", TextView.class);
    target.tv_address_name = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tv_address_name'", TextView.class);
    target.tv_address_phone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'tv_address_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_my_points = Utils.findRequiredViewAsType(source, R.id.tv_my_points, "field 'tv_my_points'", TextView.class);
    // tv_exchange_ready is both a field and a click target, so it is found once as a plain View,
    // then cast for the field and kept untyped for the listener.
    view = Utils.findRequiredView(source, R.id.tv_exchange_ready, "field 'tv_exchange_ready' and method 'exchangeNow'");
    target.tv_exchange_ready = Utils.castView(view, R.id.tv_exchange_ready, "field 'tv_exchange_ready'", TextView.class);
    tvExchangeReadyView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap on this view triggers exchangeNow once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exchangeNow();
      }
    });
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RelativeLayout.class);
    target.ll_no_enough = Utils.findRequiredViewAsType(source, R.id.ll_no_enough, "field 'll_no_enough'", LinearLayout.class);
    target.ll_has_children = Utils.findRequiredViewAsType(source, R.id.ll_has_children, "field 'll_has_children'", LinearLayout.class);
    target.activity_fillOrder_buyNum2 = Utils.findRequiredViewAsType(source, R.id.activity_fillOrder_buyNum2, "field 'activity_fillOrder_buyNum2'", AppCompatTextView.class);
    target.ll_xieyi = Utils.findRequiredViewAsType(source, R.id.ll_xieyi, "field 'll_xieyi'", LinearLayout.class);
    target.exchange_attention = Utils.findRequiredViewAsType(source, R.id.exchange_attention, "field 'exchange_attention'", LinearLayout.class);
    // Tapping this agreement row, not only the checkbox bound above as mCheckBox, calls
    // agreeXieyi.
    view = Utils.findRequiredView(source, R.id.activity_fillOrder_user_agreement_ll, "method 'agreeXieyi'");
    agreementLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreeXieyi();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_intent_get, "method 'getexChangeNow'");
    tvIntentGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getexChangeNow();
      }
    });
    // tv_fuwu, tv_yinsi and tv_shuju all call the same intentTips and pass the clicked view, so
    // intentTips has to tell the three apart by that argument.
    view = Utils.findRequiredView(source, R.id.tv_fuwu, "method 'intentTips'");
    tvFuwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentTips(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "method 'intentTips'");
    tvYinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentTips(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shuju, "method 'intentTips'");
    tvShujuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentTips(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_user_address, "method 'intentAddressActivity'");
    rvUserAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentAddressActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExChangeOrederActivity target = this.target;
    // A second call fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the target's references to the released layout, so any target
    // code that reads them afterwards gets null.
    target.ll_image_order_list = null;
    target.childSwitch = null;
    target.childNumLayout = null;
    target.mCheckBox = null;
    target.tv_product_price_old = null;
    target.tv_product_price = null;
    target.im_product_icon = null;
    target.tv_new_adress = null;
    target.tv_address_name = null;
    target.tv_address_phone = null;
    target.tv_address = null;
    target.tv_product_name = null;
    target.tv_my_points = null;
    target.tv_exchange_ready = null;
    target.rv_content = null;
    target.ll_no_enough = null;
    target.ll_has_children = null;
    target.activity_fillOrder_buyNum2 = null;
    target.ll_xieyi = null;
    target.exchange_attention = null;

    // Each anonymous listener captures target, so removing the listeners keeps a view that is
    // still referenced elsewhere from holding on to the activity.
    tvExchangeReadyView.setOnClickListener(null);
    tvExchangeReadyView = null;
    agreementLayoutView.setOnClickListener(null);
    agreementLayoutView = null;
    tvIntentGetView.setOnClickListener(null);
    tvIntentGetView = null;
    tvFuwuView.setOnClickListener(null);
    tvFuwuView = null;
    tvYinsiView.setOnClickListener(null);
    tvYinsiView = null;
    tvShujuView.setOnClickListener(null);
    tvShujuView = null;
    rvUserAddressView.setOnClickListener(null);
    rvUserAddressView = null;
  }
}

/*
 * Connects the views of MyOrderDeailActivity's layout to its fields and routes their clicks to its
 * handler methods, and unbind later undoes all of it. Construction finds each view under a root
 * view, casts it where a field needs it, and puts a DebouncingOnClickListener on the clickable
 * ones, which call back into the activity. The clickable views are also kept in this object's own
 * fields so that unbind can detach their listeners. The layout must already be in place when the
 * constructor runs, and unbind may be called once only.
 */
package com.syvonix.yanheng.somurgic.ui.orderdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class MyOrderDeailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private MyOrderDeailActivity target;

  /**
   * Each of these thirteen fields holds one clickable view from the constructor, so unbind can
   * remove its listener and drop the reference.
   */
  private View view2131690902;

  private View view2131690899;

  private View view2131690815;

  private View view2131690953;

  private View view2131690904;

  private View view2131690895;

  private View view2131690896;

  private View view2131689804;

  private View view2131689805;

  private View view2131689806;

  private View view2131690903;

  private View view2131690957;

  private View view2131690882;

  @UiThread
  public MyOrderDeailActivity_ViewBinding(MyOrderDeailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderDeailActivity_ViewBinding(final MyOrderDeailActivity target, View source) {
    this.target = target;

    View view;
    // This view is both a field and a click target, so it is found once as a plain View and then
    // cast; the description string names both uses for the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.rv_user_address, "field 'mUserAddressRelative' and method 'intentAddressActivity'");
    target.mUserAddressRelative = Utils.castView(view, R.id.rv_user_address, "field 'mUserAddressRelative'", RelativeLayout.class);
    view2131690815 = view;
    // The debouncing listener drops rapid repeat clicks so the handler runs once per tap; this one
    // calls a no-argument handler, so it ignores the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentAddressActivity();
      }
    });
    // Each findRequiredViewAsType call finds and casts in one step and throws if the id is absent
    // or the view is of the wrong type.
    target.mKindProductListLinear = Utils.findRequiredViewAsType(source, R.id.ll_order_kind_list, "field 'mKindProductListLinear'", LinearLayout.class);
    target.product_price = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'product_price'", TextView.class);
    target.huodong_price_sub = Utils.findRequiredViewAsType(source, R.id.huodong_price_sub, "field 'huodong_price_sub'", TextView.class);
    target.tv_order_youhui = Utils.findRequiredViewAsType(source, R.id.tv_order_youhui, "field 'tv_order_youhui'", TextView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.tv_new_adress = Utils.findRequiredViewAsType(source, R.id.tv_new_adress, "field 'tv_new_adress'", TextView.class);
    target.tv_address_name = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tv_address_name'", TextView.class);
    target.tv_address_phone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'tv_address_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_select_youhui = Utils.findRequiredViewAsType(source, R.id.tv_select_youhui, "field 'tv_select_youhui'", TextView.class);
    target.tv_heji_money = Utils.findRequiredViewAsType(source, R.id.tv_heji_money, "field 'tv_heji_money'", TextView.class);
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RelativeLayout.class);
    target.rv_youhui_layout = Utils.findRequiredViewAsType(source, R.id.rv_youhui_layout, "field 'rv_youhui_layout'", RelativeLayout.class);
    target.rv_huodong_sub = Utils.findRequiredViewAsType(source, R.id.rv_huodong_sub, "field 'rv_huodong_sub'", RelativeLayout.class);
    target.ll_agree_second_hpv = Utils.findRequiredViewAsType(source, R.id.ll_agree_second_hpv, "field 'll_agree_second_hpv'", LinearLayout.class);
    target.ll_agree_first = Utils.findRequiredViewAsType(source, R.id.ll_agree_first, "field 'll_agree_first'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_fillOrder_user_agreement_ll, "field 'll_bottom_tip' and method 'intentTips'");
    // Despite its ll_ name, the field is cast to TextView, so the layout element must be a
    // TextView or the cast throws.
    target.ll_bottom_tip = Utils.castView(view, R.id.activity_fillOrder_user_agreement_ll, "field 'll_bottom_tip'", TextView.class);
    view2131690899 = view;
    // Passes the clicked view on, because intentTips is shared by many views here and can only
    // tell them apart by this argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentTips(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_fillOrder_user_agreement_ll_hpv, "field 'll_bottom_tip_hpv' and method 'intentTips'");
    target.ll_bottom_tip_hpv = Utils.castView(view, R.id.activity_fillOrder_user_agreement_ll_hpv, "field 'll_bottom_tip_hpv'", TextView.class);
    view2131690902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentTips(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_WXPay_RelativeLayout, "field 'weixinPay', method 'intentTips', and method 'payType'");
    target.weixinPay = Utils.castView(view, R.id.activity_WXPay_RelativeLayout, "field 'weixinPay'", RelativeLayout.class);
    view2131690953 = view;
    // One click runs two handlers in a fixed order, intentTips first and then payType, both given
    // the same view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentTips(p0);
        target.payType(p0);
      }
    });
    // These checkboxes and the layout after them are bound without listeners, so toggling them
    // triggers nothing from this class.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.activity_fillOrder_user_agreement_cb, "field 'mCheckBox'", CheckBox.class);
    target.mCheckBoxHpv = Utils.findRequiredViewAsType(source, R.id.activity_fillOrder_user_hpv, "field 'mCheckBoxHpv'", CheckBox.class);
    target.cb_ischecked = Utils.findRequiredViewAsType(source, R.id.cb_ischecked, "field 'cb_ischecked'", CheckBox.class);
    target.cb_ischecked_qijian = Utils.findRequiredViewAsType(source, R.id.cb_ischecked_qijian, "field 'cb_ischecked_qijian'", CheckBox.class);
    target.rv_qijian = Utils.findRequiredViewAsType(source, R.id.rv_qijian, "field 'rv_qijian'", RelativeLayout.class);
    // Only the click matters for this view, so it is not stored on the activity, just in the field
    // that unbind uses.
    view = Utils.findRequiredView(source, R.id.rv_youhui_use, "method 'intentUseYouhui'");
    view2131690904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentUseYouhui();
      }
    });
    // The next five views all send their clicks to intentTips with the tapped view.
    view = Utils.findRequiredView(source, R.id.activity_fillOrder_seven_days_tv, "method 'intentTips'");
    view2131690895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentTips(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_fillOrder_invoice, "method 'intentTips'");
    view2131690896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentTips(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fuwu, "method 'intentTips'");
    view2131689804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentTips(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "method 'intentTips'");
    view2131689805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentTips(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shuju, "method 'intentTips'");
    view2131689806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentTips(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhiqing, "method 'intentTips'");
    view2131690903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentTips(p0);
      }
    });
    // Routes to payType like the payment row above, but without calling intentTips first.
    view = Utils.findRequiredView(source, R.id.tv_qijian, "method 'payType'");
    view2131690957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payType(p0);
      }
    });
    // The bottom-right button confirms the order through a no-argument handler.
    view = Utils.findRequiredView(source, R.id.tv_bottom_right, "method 'confirmOrder'");
    view2131690882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmOrder();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local so the field can be cleared before the cleanup below runs.
    MyOrderDeailActivity target = this.target;
    // A second unbind finds target already null and throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set on the activity, so the activity no longer holds the
    // bound views after unbind.
    target.mUserAddressRelative = null;
    target.mKindProductListLinear = null;
    target.product_price = null;
    target.huodong_price_sub = null;
    target.tv_order_youhui = null;
    target.tv_total_price = null;
    target.tv_new_adress = null;
    target.tv_address_name = null;
    target.tv_address_phone = null;
    target.tv_address = null;
    target.tv_select_youhui = null;
    target.tv_heji_money = null;
    target.rv_content = null;
    target.rv_youhui_layout = null;
    target.rv_huodong_sub = null;
    target.ll_agree_second_hpv = null;
    target.ll_agree_first = null;
    target.ll_bottom_tip = null;
    target.ll_bottom_tip_hpv = null;
    target.weixinPay = null;
    target.mCheckBox = null;
    target.mCheckBoxHpv = null;
    target.cb_ischecked = null;
    target.cb_ischecked_qijian = null;
    target.rv_qijian = null;

    // Each listener captures the activity, so clearing it before dropping the view removes the
    // view's link back to the activity.
    view2131690815.setOnClickListener(null);
    view2131690815 = null;
    view2131690899.setOnClickListener(null);
    view2131690899 = null;
    view2131690902.setOnClickListener(null);
    view2131690902 = null;
    view2131690953.setOnClickListener(null);
    view2131690953 = null;
    view2131690904.setOnClickListener(null);
    view2131690904 = null;
    view2131690895.setOnClickListener(null);
    view2131690895 = null;
    view2131690896.setOnClickListener(null);
    view2131690896 = null;
    view2131689804.setOnClickListener(null);
    view2131689804 = null;
    view2131689805.setOnClickListener(null);
    view2131689805 = null;
    view2131689806.setOnClickListener(null);
    view2131689806 = null;
    view2131690903.setOnClickListener(null);
    view2131690903 = null;
    view2131690957.setOnClickListener(null);
    view2131690957 = null;
    view2131690882.setOnClickListener(null);
    view2131690882 = null;
  }
}

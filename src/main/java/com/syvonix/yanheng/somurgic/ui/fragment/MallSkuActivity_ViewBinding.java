/*
 * Binds a MallSkuActivity to its layout. The constructor stores views in the activity's fields and
 * attaches debounced click listeners that call the activity's handlers, and unbind reverses both.
 * Thirteen views get listeners, and only two of them, rv_youhui_use and tv_jian_count, are also
 * stored in activity fields. The rest are kept only in this binding's private fields so that their
 * listeners can be removed later. Eight views share intentTips and two share onClick, and each of
 * these handlers receives the clicked view. Construct the binding once, then unbind it at most
 * once.
 */
package com.syvonix.yanheng.somurgic.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class MallSkuActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a second unbind finds it null and throws.
   */
  private MallSkuActivity target;

  /**
   * This field and the twelve below exist only to let unbind detach each click listener; none is
   * read anywhere else in this class.
   */
  private View rvYouhuiUseView;
  private View tvJianCountView;
  private View tvCountAddView;
  private View activitySevenDaysTvView;
  private View activityInvoiceView;
  private View tvFuwuView;
  private View tvYinsiView;
  private View tvShujuView;
  private View activityUserAgreementLlView;
  private View activityUserAgreementLlHpvView;
  private View tvZhiqingView;
  private View tvBottomRightView;
  private View ibSkuCloseView;

  @UiThread
  public MallSkuActivity_ViewBinding(MallSkuActivity target) {
    // Looks views up under the window's decor view, so the activity's content must already be set
    // or each required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallSkuActivity_ViewBinding(final MallSkuActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs a listener, and for two of those views a
    // field as well.
    View view;
    // The field name and the id differ here, so the id, not the field name, decides which view is
    // bound.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_mall_sku, "field 'linearLayout'", LinearLayout.class);
    target.scrll_view = Utils.findRequiredViewAsType(source, R.id.scrll_view, "field 'scrll_view'", ScrollView.class);
    target.iv_sku_logo = Utils.findRequiredViewAsType(source, R.id.iv_sku_logo, "field 'iv_sku_logo'", ImageView.class);
    target.tv_buy_count = Utils.findRequiredViewAsType(source, R.id.tv_buy_count, "field 'tv_buy_count'", TextView.class);
    target.tv_strategy = Utils.findRequiredViewAsType(source, R.id.tv_strategy, "field 'tv_strategy'", TextView.class);
    target.tv_sku_selling_price = Utils.findRequiredViewAsType(source, R.id.tv_sku_selling_price, "field 'tv_sku_selling_price'", TextView.class);
    target.tv_sku_selling_price_unit = Utils.findRequiredViewAsType(source, R.id.tv_sku_selling_price_unit, "field 'tv_sku_selling_price_unit'", TextView.class);
    target.tv_sku_product = Utils.findRequiredViewAsType(source, R.id.tv_sku_product, "field 'tv_sku_product'", TextView.class);
    target.product_price = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'product_price'", TextView.class);
    target.huodong_price_sub = Utils.findRequiredViewAsType(source, R.id.huodong_price_sub, "field 'huodong_price_sub'", TextView.class);
    target.ll_strategy = Utils.findRequiredViewAsType(source, R.id.ll_strategy, "field 'll_strategy'", LinearLayout.class);
    target.tv_select_youhui = Utils.findRequiredViewAsType(source, R.id.tv_select_youhui, "field 'tv_select_youhui'", TextView.class);
    target.tv_order_youhui = Utils.findRequiredViewAsType(source, R.id.tv_order_youhui, "field 'tv_order_youhui'", TextView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.tv_heji_money = Utils.findRequiredViewAsType(source, R.id.tv_heji_money, "field 'tv_heji_money'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.activity_fillOrder_user_agreement_cb, "field 'mCheckBox'", CheckBox.class);
    // Looked up once as a plain View so the same object can be cast into the field, kept for
    // unbind and given a listener. The description names both the field and the method, so a
    // missing-view error points at both.
    view = Utils.findRequiredView(source, R.id.rv_youhui_use, "field 'rv_youhui_use' and method 'intentUseYouhui'");
    target.rv_youhui_use = Utils.castView(view, R.id.rv_youhui_use, "field 'rv_youhui_use'", RelativeLayout.class);
    rvYouhuiUseView = view;
    // The listener calls the activity directly, which is why the target parameter is final. Rapid
    // repeat clicks are dropped by the debouncing base class rather than reaching intentUseYouhui.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.intentUseYouhui();
      }
    });
    target.rv_youhui_layout = Utils.findRequiredViewAsType(source, R.id.rv_youhui_layout, "field 'rv_youhui_layout'", RelativeLayout.class);
    // tv_jian_count and tv_count_add both go to onClick, which receives the clicked view and must
    // tell the two apart itself.
    view = Utils.findRequiredView(source, R.id.tv_jian_count, "field 'tv_jian_count' and method 'onClick'");
    target.tv_jian_count = Utils.castView(view, R.id.tv_jian_count, "field 'tv_jian_count'", TextView.class);
    tvJianCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only a listener is attached here; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_count_add, "method 'onClick'");
    tvCountAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // First of eight views routed to intentTips with the clicked view as argument, so one handler
    // serves all eight and must branch on which view it received.
    view = Utils.findRequiredView(source, R.id.activity_fillOrder_seven_days_tv, "method 'intentTips'");
    activitySevenDaysTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.intentTips(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_fillOrder_invoice, "method 'intentTips'");
    activityInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.intentTips(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fuwu, "method 'intentTips'");
    tvFuwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.intentTips(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "method 'intentTips'");
    tvYinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.intentTips(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shuju, "method 'intentTips'");
    tvShujuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.intentTips(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_fillOrder_user_agreement_ll, "method 'intentTips'");
    activityUserAgreementLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.intentTips(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_fillOrder_user_agreement_ll_hpv, "method 'intentTips'");
    activityUserAgreementLlHpvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.intentTips(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhiqing, "method 'intentTips'");
    tvZhiqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.intentTips(v);
      }
    });
    // Order submission passes no view, so this handler is reached only from this one view.
    view = Utils.findRequiredView(source, R.id.tv_bottom_right, "method 'submitOrder'");
    tvBottomRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_sku_close, "method 'finishSku'");
    ibSkuCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finishSku();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MallSkuActivity target = this.target;
    // A second unbind throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding itself no longer holds the activity.
    this.target = null;

    // Only the nineteen fields set in the constructor are nulled; views that have only a listener
    // have no activity field to clear.
    target.linearLayout = null;
    target.scrll_view = null;
    target.iv_sku_logo = null;
    target.tv_buy_count = null;
    target.tv_strategy = null;
    target.tv_sku_selling_price = null;
    target.tv_sku_selling_price_unit = null;
    target.tv_sku_product = null;
    target.product_price = null;
    target.huodong_price_sub = null;
    target.ll_strategy = null;
    target.tv_select_youhui = null;
    target.tv_order_youhui = null;
    target.tv_total_price = null;
    target.tv_heji_money = null;
    target.mCheckBox = null;
    target.rv_youhui_use = null;
    target.rv_youhui_layout = null;
    target.tv_jian_count = null;

    // Each listener captures the activity, so it is removed before the reference is dropped;
    // otherwise a view that outlives the activity would keep the activity reachable through its
    // listener.
    rvYouhuiUseView.setOnClickListener(null);
    rvYouhuiUseView = null;
    tvJianCountView.setOnClickListener(null);
    tvJianCountView = null;
    tvCountAddView.setOnClickListener(null);
    tvCountAddView = null;
    activitySevenDaysTvView.setOnClickListener(null);
    activitySevenDaysTvView = null;
    activityInvoiceView.setOnClickListener(null);
    activityInvoiceView = null;
    tvFuwuView.setOnClickListener(null);
    tvFuwuView = null;
    tvYinsiView.setOnClickListener(null);
    tvYinsiView = null;
    tvShujuView.setOnClickListener(null);
    tvShujuView = null;
    activityUserAgreementLlView.setOnClickListener(null);
    activityUserAgreementLlView = null;
    activityUserAgreementLlHpvView.setOnClickListener(null);
    activityUserAgreementLlHpvView = null;
    tvZhiqingView.setOnClickListener(null);
    tvZhiqingView = null;
    tvBottomRightView.setOnClickListener(null);
    tvBottomRightView = null;
    ibSkuCloseView.setOnClickListener(null);
    ibSkuCloseView = null;
  }
}

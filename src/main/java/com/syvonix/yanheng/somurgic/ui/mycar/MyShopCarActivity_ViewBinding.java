/*
 * Connects MyShopCarActivity's annotated fields and click methods to views in its layout, and
 * undoes this in unbind. Required lookups throw if an id is missing or has the wrong view type.
 * The bt_buy_see lookup is optional, so it may leave mToBuy null. The two clickable views are kept
 * in fields so that unbind can detach their listeners.
 */
package com.syvonix.yanheng.somurgic.ui.mycar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.ListViewCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class MyShopCarActivity_ViewBinding implements Unbinder {
  private MyShopCarActivity target;

  private View bottomRightView;
  private View activityOrderBackView;

  @UiThread
  public MyShopCarActivity_ViewBinding(MyShopCarActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set;
    // the activity calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShopCarActivity_ViewBinding(final MyShopCarActivity target, View source) {
    this.target = target;

    View view;
    target.activityOrderListView = Utils.findRequiredViewAsType(source, R.id.activity_order_ListView, "field 'activityOrderListView'", ListViewCompat.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_order_SwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.activityOrderNoDate = Utils.findRequiredViewAsType(source, R.id.activity_order_no_date, "field 'activityOrderNoDate'", LinearLayout.class);
    target.mlinearBuy = Utils.findRequiredViewAsType(source, R.id.ll_bottom_buy, "field 'mlinearBuy'", LinearLayout.class);
    target.mCheckEditor = Utils.findRequiredViewAsType(source, R.id.cb_editor, "field 'mCheckEditor'", CheckBox.class);
    target.mCheckAll = Utils.findRequiredViewAsType(source, R.id.cb_ischecked, "field 'mCheckAll'", CheckBox.class);
    target.mRelativeJiageYouhui = Utils.findRequiredViewAsType(source, R.id.rv_jiage_youhui, "field 'mRelativeJiageYouhui'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bottom_right, "field 'mTextRight' and method 'setBottomRightClick'");
    target.mTextRight = Utils.castView(view, R.id.tv_bottom_right, "field 'mTextRight'", TextView.class);
    bottomRightView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable task posted to the view
    // has run, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBottomRightClick();
      }
    });
    target.mToBuy = Utils.findOptionalViewAsType(source, R.id.bt_buy_see, "field 'mToBuy'", Button.class);
    target.tv_heji_money = Utils.findRequiredViewAsType(source, R.id.tv_heji_money, "field 'tv_heji_money'", TextView.class);
    target.tv_youhui_money = Utils.findRequiredViewAsType(source, R.id.tv_youhui_money, "field 'tv_youhui_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_order_back, "method 'finishCarActivity'");
    activityOrderBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishCarActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShopCarActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityOrderListView = null;
    target.mSwipeRefreshLayout = null;
    target.activityOrderNoDate = null;
    target.mlinearBuy = null;
    target.mCheckEditor = null;
    target.mCheckAll = null;
    target.mRelativeJiageYouhui = null;
    target.mTextRight = null;
    target.mToBuy = null;
    target.tv_heji_money = null;
    target.tv_youhui_money = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    bottomRightView.setOnClickListener(null);
    bottomRightView = null;
    activityOrderBackView.setOnClickListener(null);
    activityOrderBackView = null;
  }
}

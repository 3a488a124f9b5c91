/*
 * Fills the shop activity's list, back button, history button and title image fields by id under a
 * root view, and nulls them in unbind(), which may be called only once.
 */
package com.syvonix.yanheng.somurgic.ui.exchange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class ExchangeShopActivity_ViewBinding implements Unbinder {
  private ExchangeShopActivity target;

  @UiThread
  public ExchangeShopActivity_ViewBinding(ExchangeShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeShopActivity_ViewBinding(ExchangeShopActivity target, View source) {
    // All four lookups are required, so a missing id or a wrong view class fails here.
    this.target = target;

    target.exchangeShopRv = Utils.findRequiredViewAsType(source, R.id.exchange_shop_rv, "field 'exchangeShopRv'", RecyclerView.class);
    target.im_comment_back = Utils.findRequiredViewAsType(source, R.id.im_comment_back, "field 'im_comment_back'", ImageView.class);
    target.btn_exchange_history = Utils.findRequiredViewAsType(source, R.id.btn_exchange_history, "field 'btn_exchange_history'", TextView.class);
    target.image_title_bg = Utils.findRequiredViewAsType(source, R.id.image_title_bg, "field 'image_title_bg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeShopActivity target = this.target;
    // A second call throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is dropped first and the four view fields are nulled afterwards.
    this.target = null;

    target.exchangeShopRv = null;
    target.im_comment_back = null;
    target.btn_exchange_history = null;
    target.image_title_bg = null;
  }
}

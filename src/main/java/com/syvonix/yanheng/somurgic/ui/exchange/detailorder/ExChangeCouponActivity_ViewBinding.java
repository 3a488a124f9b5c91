/*
 * Connects ExChangeCouponActivity's views and click handlers, and later clears them. The
 * constructor looks up each view id under the given root view and casts it to its field's type, so
 * a required view that is missing makes the lookup throw. It wires tv_exchange_ready to
 * exchangeNow and tv_intent_get to getexChangeNow through debouncing listeners. unbind nulls the
 * fields and removes both listeners, and a second call throws IllegalStateException.
 */
package com.syvonix.yanheng.somurgic.ui.exchange.detailorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class ExChangeCouponActivity_ViewBinding implements Unbinder {
  private ExChangeCouponActivity target;

  private View exchangeNowView;
  private View intentGetView;

  @UiThread
  public ExChangeCouponActivity_ViewBinding(ExChangeCouponActivity target) {
    // The decor view is used as the root, so the activity's layout must already be set for the ids
    // to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExChangeCouponActivity_ViewBinding(final ExChangeCouponActivity target, View source) {
    this.target = target;

    View view;
    target.ll_no_enough = Utils.findRequiredViewAsType(source, R.id.ll_no_enough, "field 'll_no_enough'", LinearLayout.class);
    target.image_product_icon = Utils.findRequiredViewAsType(source, R.id.image_product_icon, "field 'image_product_icon'", ImageView.class);
    target.tv_product_title = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tv_product_title'", TextView.class);
    target.tv_exchange_now = Utils.findRequiredViewAsType(source, R.id.tv_exchange_now, "field 'tv_exchange_now'", TextView.class);
    target.tv_exchange_old = Utils.findRequiredViewAsType(source, R.id.tv_exchange_old, "field 'tv_exchange_old'", TextView.class);
    target.tv_use_time = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tv_use_time'", TextView.class);
    // One lookup serves both the field and the click handler, and the view is kept so that unbind
    // can remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_exchange_ready, "field 'tv_exchange_ready' and method 'exchangeNow'");
    target.tv_exchange_ready = Utils.castView(view, R.id.tv_exchange_ready, "field 'tv_exchange_ready'", TextView.class);
    exchangeNowView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap runs
    // exchangeNow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exchangeNow();
      }
    });
    target.tv_my_points = Utils.findRequiredViewAsType(source, R.id.tv_my_points, "field 'tv_my_points'", TextView.class);
    target.exchange_attention = Utils.findRequiredViewAsType(source, R.id.exchange_attention, "field 'exchange_attention'", LinearLayout.class);
    // tv_intent_get has no field, only a click handler, so only the view reference is stored.
    view = Utils.findRequiredView(source, R.id.tv_intent_get, "method 'getexChangeNow'");
    intentGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getexChangeNow();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExChangeCouponActivity target = this.target;
    // Clearing target first makes any later call fail here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_no_enough = null;
    target.image_product_icon = null;
    target.tv_product_title = null;
    target.tv_exchange_now = null;
    target.tv_exchange_old = null;
    target.tv_use_time = null;
    target.tv_exchange_ready = null;
    target.tv_my_points = null;
    target.exchange_attention = null;

    // Removing the listeners releases the anonymous handlers, which capture the activity.
    exchangeNowView.setOnClickListener(null);
    exchangeNowView = null;
    intentGetView.setOnClickListener(null);
    intentGetView = null;
  }
}

/*
 * Wires the purchase layout's views to FamilyFragment and sends clicks on the share and buy views
 * to its onViewClicked. The constructor looks up each view by id, casts it to the field's type and
 * throws if it is missing. It also keeps the two clickable views so unbind can remove their
 * listeners. unbind nulls the fragment's three fields and works once, throwing on a second call.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.family;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class FamilyFragment_ViewBinding implements Unbinder {
  private FamilyFragment target;

  private View view2131690619;

  private View view2131690620;

  @UiThread
  public FamilyFragment_ViewBinding(final FamilyFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fragment_buy_share, "field 'fragmentBuyShare' and method 'onViewClicked'");
    target.fragmentBuyShare = Utils.castView(view, R.id.fragment_buy_share, "field 'fragmentBuyShare'", AppCompatImageView.class);
    view2131690619 = view;
    // Butter Knife's DebouncingOnClickListener ignores repeated clicks in quick succession, on top
    // of the fast-click check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.fragmentBuyWeb = Utils.findRequiredViewAsType(source, R.id.fragment_buy_web, "field 'fragmentBuyWeb'", WebView.class);
    view = Utils.findRequiredView(source, R.id.fragment_buy_pay, "field 'fragmentBuyPay' and method 'onViewClicked'");
    target.fragmentBuyPay = Utils.castView(view, R.id.fragment_buy_pay, "field 'fragmentBuyPay'", AppCompatTextView.class);
    view2131690620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentBuyShare = null;
    target.fragmentBuyWeb = null;
    target.fragmentBuyPay = null;

    // Removing the listeners stops the retained views from still calling into the fragment after
    // unbinding.
    view2131690619.setOnClickListener(null);
    view2131690619 = null;
    view2131690620.setOnClickListener(null);
    view2131690620 = null;
  }
}

/*
 * Links RedPacketListDetailActivity's annotated fields and click method to real views. The
 * two-argument constructor finds each required view under a root view, casts it to the field's
 * type, and assigns it to the target. It gives the return view and the share view debounced click
 * listeners that call onViewClicked. unbind reverses all of this once, and a second call throws.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class RedPacketListDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private RedPacketListDetailActivity target;

  /**
   * Kept so unbind can detach the click listener from this view.
   */
  private View view2131690267;

  private View view2131690273;

  @UiThread
  public RedPacketListDetailActivity_ViewBinding(RedPacketListDetailActivity target) {
    // Uses the window's decor view as the root, so this only works after setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketListDetailActivity_ViewBinding(final RedPacketListDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.red_packet_return_ll, "field 'redPacketReturnLl' and method 'onViewClicked'");
    target.redPacketReturnLl = Utils.castView(view, R.id.red_packet_return_ll, "field 'redPacketReturnLl'", LinearLayoutCompat.class);
    view2131690267 = view;
    // DebouncingOnClickListener drops further clicks until its re-enable runnable is posted, on
    // top of FastClickUtils in the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.redPacketListDetailNameTv = Utils.findRequiredViewAsType(source, R.id.red_packet_list_detail_name_tv, "field 'redPacketListDetailNameTv'", AppCompatTextView.class);
    target.redPacketListDetailMoneyTv = Utils.findRequiredViewAsType(source, R.id.red_packet_list_detail_money_tv, "field 'redPacketListDetailMoneyTv'", AppCompatTextView.class);
    target.redPacketListDetailNumberTv = Utils.findRequiredViewAsType(source, R.id.red_packet_list_detail_number_tv, "field 'redPacketListDetailNumberTv'", AppCompatTextView.class);
    target.redPacketListDetailSurplusTv = Utils.findRequiredViewAsType(source, R.id.red_packet_list_detail_surplus_tv, "field 'redPacketListDetailSurplusTv'", AppCompatTextView.class);
    target.redPacketListDetailItemRv = Utils.findRequiredViewAsType(source, R.id.red_packet_list_detail_item_rv, "field 'redPacketListDetailItemRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.red_packet_list_detaile_share_tv, "field 'redPacketListDetaileShareTv' and method 'onViewClicked'");
    target.redPacketListDetaileShareTv = Utils.castView(view, R.id.red_packet_list_detaile_share_tv, "field 'redPacketListDetaileShareTv'", AppCompatTextView.class);
    view2131690273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketListDetailActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.redPacketReturnLl = null;
    target.redPacketListDetailNameTv = null;
    target.redPacketListDetailMoneyTv = null;
    target.redPacketListDetailNumberTv = null;
    target.redPacketListDetailSurplusTv = null;
    target.redPacketListDetailItemRv = null;
    target.redPacketListDetaileShareTv = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the anonymous listener classes.
    view2131690267.setOnClickListener(null);
    view2131690267 = null;
    view2131690273.setOnClickListener(null);
    view2131690273 = null;
  }
}

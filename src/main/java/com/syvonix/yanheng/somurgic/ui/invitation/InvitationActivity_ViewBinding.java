/*
 * Connects InvitationActivity's annotated fields to views found by id and wires the points-shop
 * text view to intentJifen. The constructor fills every field at once, and unbind later clears
 * them and the click listener. A second unbind throws, because target is cleared on the first.
 */
package com.syvonix.yanheng.somurgic.ui.invitation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class InvitationActivity_ViewBinding implements Unbinder {
  private InvitationActivity target;

  private View tvShopJifenView;

  @UiThread
  public InvitationActivity_ViewBinding(InvitationActivity target) {
    // Uses the window's decor view as the root, so all ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationActivity_ViewBinding(final InvitationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is marked required: a missing id or wrong view type fails here with the quoted
    // field name, not later as a null field.
    target.knowledge_schedule_vp = Utils.findRequiredViewAsType(source, R.id.knowledge_schedule_vp, "field 'knowledge_schedule_vp'", ViewPager.class);
    target.gene_share_we_chat = Utils.findRequiredViewAsType(source, R.id.gene_share_we_chat, "field 'gene_share_we_chat'", AppCompatTextView.class);
    target.gene_share_we_chat_circle = Utils.findRequiredViewAsType(source, R.id.gene_share_we_chat_circle, "field 'gene_share_we_chat_circle'", AppCompatTextView.class);
    target.gene_share_save_image = Utils.findRequiredViewAsType(source, R.id.gene_share_save_image, "field 'gene_share_save_image'", AppCompatTextView.class);
    target.knowledge_schedule_share_rl_new = Utils.findRequiredViewAsType(source, R.id.knowledge_schedule_share_rl_new, "field 'knowledge_schedule_share_rl_new'", ScrollView.class);
    target.know_share_share_bg = Utils.findRequiredViewAsType(source, R.id.know_share_share_bg_new, "field 'know_share_share_bg'", ImageView.class);
    target.know_share_share_code_new = Utils.findRequiredViewAsType(source, R.id.know_share_share_code_new_new, "field 'know_share_share_code_new'", ImageView.class);
    target.tv_guize = Utils.findRequiredViewAsType(source, R.id.tv_guize, "field 'tv_guize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_jifen, "method 'intentJifen'");
    tvShopJifenView = view;
    // A debouncing listener drops rapid repeated taps, so a double tap opens the shop only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentJifen();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a repeated unbind fail fast, instead of writing null into the
    // activity twice.
    InvitationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.knowledge_schedule_vp = null;
    target.gene_share_we_chat = null;
    target.gene_share_we_chat_circle = null;
    target.gene_share_save_image = null;
    target.knowledge_schedule_share_rl_new = null;
    target.know_share_share_bg = null;
    target.know_share_share_code_new = null;
    target.tv_guize = null;

    // The listener is removed so that the stored view no longer holds the activity through its
    // anonymous inner class.
    tvShopJifenView.setOnClickListener(null);
    tvShopJifenView = null;
  }
}

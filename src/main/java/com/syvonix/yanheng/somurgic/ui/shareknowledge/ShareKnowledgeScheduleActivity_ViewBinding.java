/*
 * Wires the views of the share-schedule screen into the activity's fields by resource ID, and
 * clears those fields again on unbind. The one-argument constructor passes the activity's window
 * decor view to the two-argument one, which then searches that whole view tree. Each of the
 * seventeen lookups uses Butter Knife's required-view helper, so binding stops at the first ID
 * that is absent or whose view has a different class. unbind may run only once, and afterwards
 * every bound field on the activity is null.
 */
package com.syvonix.yanheng.somurgic.ui.shareknowledge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class ShareKnowledgeScheduleActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null; that null is how a second unbind is
   * detected.
   */
  private ShareKnowledgeScheduleActivity target;

  @UiThread
  public ShareKnowledgeScheduleActivity_ViewBinding(ShareKnowledgeScheduleActivity target) {
    // Searching from the decor view needs the activity's content view to be set already, or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareKnowledgeScheduleActivity_ViewBinding(ShareKnowledgeScheduleActivity target,
      View source) {
    this.target = target;

    // A missing ID or a mismatched class throws here, and the quoted text names the field in the
    // error, so it must match the field when a field is renamed.
    target.knowledge_schedule_vp = Utils.findRequiredViewAsType(source, R.id.knowledge_schedule_vp, "field 'knowledge_schedule_vp'", ViewPager.class);
    target.knowledge_schedule_rv = Utils.findRequiredViewAsType(source, R.id.knowledge_schedule_rv, "field 'knowledge_schedule_rv'", RecyclerView.class);
    // These three share actions are bound as AppCompatTextView, so the layout must supply views of
    // that type or a subclass for the class check to pass.
    target.gene_share_we_chat = Utils.findRequiredViewAsType(source, R.id.gene_share_we_chat, "field 'gene_share_we_chat'", AppCompatTextView.class);
    target.gene_share_we_chat_circle = Utils.findRequiredViewAsType(source, R.id.gene_share_we_chat_circle, "field 'gene_share_we_chat_circle'", AppCompatTextView.class);
    target.gene_share_save_image = Utils.findRequiredViewAsType(source, R.id.gene_share_save_image, "field 'gene_share_save_image'", AppCompatTextView.class);
    target.to_exchange_detail = Utils.findRequiredViewAsType(source, R.id.to_exchange_detail, "field 'to_exchange_detail'", TextView.class);
    target.knowledge_schedule_head_image = Utils.findRequiredViewAsType(source, R.id.knowledge_schedule_head_image, "field 'knowledge_schedule_head_image'", ImageView.class);
    target.knowledge_schedule_gift_iv = Utils.findRequiredViewAsType(source, R.id.knowledge_schedule_gift_iv, "field 'knowledge_schedule_gift_iv'", ImageView.class);
    target.knowledge_schedule_gift_name = Utils.findRequiredViewAsType(source, R.id.knowledge_schedule_gift_name, "field 'knowledge_schedule_gift_name'", TextView.class);
    target.knowledge_schedule_gift_price = Utils.findRequiredViewAsType(source, R.id.knowledge_schedule_gift_price, "field 'knowledge_schedule_gift_price'", TextView.class);
    target.knowledge_schedule_gift_num = Utils.findRequiredViewAsType(source, R.id.knowledge_schedule_gift_num, "field 'knowledge_schedule_gift_num'", TextView.class);
    target.knowledge_schedule_time = Utils.findRequiredViewAsType(source, R.id.knowledge_schedule_time, "field 'knowledge_schedule_time'", TextView.class);
    target.knowledge_schedule_rule_text = Utils.findRequiredViewAsType(source, R.id.knowledge_schedule_rule_text, "field 'knowledge_schedule_rule_text'", TextView.class);
    // The two containers must be RelativeLayout instances in the layout, not just some ViewGroup,
    // or the typed lookup throws.
    target.knowledge_schedule_gift_rl = Utils.findRequiredViewAsType(source, R.id.knowledge_schedule_gift_rl, "field 'knowledge_schedule_gift_rl'", RelativeLayout.class);
    target.knowledge_schedule_share_rl = Utils.findRequiredViewAsType(source, R.id.knowledge_schedule_share_rl, "field 'knowledge_schedule_share_rl'", RelativeLayout.class);
    target.know_share_share_bg = Utils.findRequiredViewAsType(source, R.id.know_share_share_bg, "field 'know_share_share_bg'", ImageView.class);
    target.know_share_share_code = Utils.findRequiredViewAsType(source, R.id.know_share_share_code, "field 'know_share_share_code'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareKnowledgeScheduleActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so this binding no longer refers to the activity even
    // while its fields are being reset.
    this.target = null;

    // After this point, activity code that touches any of these fields gets null, so view access
    // must not happen after unbind.
    target.knowledge_schedule_vp = null;
    target.knowledge_schedule_rv = null;
    target.gene_share_we_chat = null;
    target.gene_share_we_chat_circle = null;
    target.gene_share_save_image = null;
    target.to_exchange_detail = null;
    target.knowledge_schedule_head_image = null;
    target.knowledge_schedule_gift_iv = null;
    target.knowledge_schedule_gift_name = null;
    target.knowledge_schedule_gift_price = null;
    target.knowledge_schedule_gift_num = null;
    target.knowledge_schedule_time = null;
    target.knowledge_schedule_rule_text = null;
    target.knowledge_schedule_gift_rl = null;
    target.knowledge_schedule_share_rl = null;
    target.know_share_share_bg = null;
    target.know_share_share_code = null;
  }
}

/*
 * Binds the twelve annotated view fields of ShareKnowledgeActivity to the views in its layout, and
 * clears them again in unbind. The one-argument constructor searches from the activity window's
 * decor view and hands off to the two-argument one, which assigns each found, cast view to its
 * field. ButterKnife.bind in onCreate must run before any listener or request code touches those
 * fields. unbind drops every reference once, and a second call throws.
 */
package com.syvonix.yanheng.somurgic.ui.shareknowledge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class ShareKnowledgeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; null after unbind, which marks the bindings as cleared.
   */
  private ShareKnowledgeActivity target;

  @UiThread
  public ShareKnowledgeActivity_ViewBinding(ShareKnowledgeActivity target) {
    // Using the decor view as the root covers the whole content layout set by setContentView,
    // which must run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareKnowledgeActivity_ViewBinding(ShareKnowledgeActivity target, View source) {
    this.target = target;

    // Each view is required: a missing id or a view of another type fails at bind time rather than
    // later when the activity uses the field, and the quoted string names that field in the
    // failure.
    target.knowledge_share_close = Utils.findRequiredViewAsType(source, R.id.knowledge_share_close, "field 'knowledge_share_close'", ImageView.class);
    target.know_share_card_shadow_bg = Utils.findRequiredViewAsType(source, R.id.know_share_card_shadow_bg, "field 'know_share_card_shadow_bg'", ImageView.class);
    target.to_knowledge_schedule = Utils.findRequiredViewAsType(source, R.id.to_knowledge_schedule, "field 'to_knowledge_schedule'", TextView.class);
    target.knowledge_card_content = Utils.findRequiredViewAsType(source, R.id.knowledge_card_content, "field 'knowledge_card_content'", TextView.class);
    target.gene_share_we_chat = Utils.findRequiredViewAsType(source, R.id.gene_share_we_chat, "field 'gene_share_we_chat'", AppCompatTextView.class);
    target.gene_share_we_chat_circle = Utils.findRequiredViewAsType(source, R.id.gene_share_we_chat_circle, "field 'gene_share_we_chat_circle'", AppCompatTextView.class);
    target.gene_share_save_image = Utils.findRequiredViewAsType(source, R.id.gene_share_save_image, "field 'gene_share_save_image'", AppCompatTextView.class);
    // The scroll view and swipeBackLayout bound here are what the activity's touch handling reads
    // and moves.
    target.knowledge_share_sv = Utils.findRequiredViewAsType(source, R.id.knowledge_share_sv, "field 'knowledge_share_sv'", ScrollView.class);
    target.swipeBackLayout = Utils.findRequiredViewAsType(source, R.id.swipeBackLayout, "field 'swipeBackLayout'", RelativeLayout.class);
    // knowledge_share_rl is the view that the share and save actions turn into an image.
    target.knowledge_share_rl = Utils.findRequiredViewAsType(source, R.id.knowledge_share_rl, "field 'knowledge_share_rl'", RelativeLayout.class);
    target.know_share_card_bg = Utils.findRequiredViewAsType(source, R.id.know_share_card_bg, "field 'know_share_card_bg'", ImageView.class);
    target.know_share_card_code = Utils.findRequiredViewAsType(source, R.id.know_share_card_code, "field 'know_share_card_code'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field cleared first, so a repeated unbind finds null and throws
    // instead of nulling twice.
    ShareKnowledgeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the activity holds none of its views after unbinding, so no later
    // code can use a stale view through them.
    target.knowledge_share_close = null;
    target.know_share_card_shadow_bg = null;
    target.to_knowledge_schedule = null;
    target.knowledge_card_content = null;
    target.gene_share_we_chat = null;
    target.gene_share_we_chat_circle = null;
    target.gene_share_save_image = null;
    target.knowledge_share_sv = null;
    target.swipeBackLayout = null;
    target.knowledge_share_rl = null;
    target.know_share_card_bg = null;
    target.know_share_card_code = null;
  }
}

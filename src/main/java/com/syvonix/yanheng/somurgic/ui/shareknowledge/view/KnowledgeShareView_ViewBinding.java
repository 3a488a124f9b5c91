/*
 * Wires a KnowledgeShareView to its two ImageViews. The constructor finds each required view by id
 * within source and casts it to ImageView, and unbind drops both references. When the target is
 * passed as its own source, the lookup runs over the view's inflated children.
 */
package com.syvonix.yanheng.somurgic.ui.shareknowledge.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class KnowledgeShareView_ViewBinding implements Unbinder {
  private KnowledgeShareView target;

  @UiThread
  public KnowledgeShareView_ViewBinding(KnowledgeShareView target) {
    this(target, target);
  }

  @UiThread
  public KnowledgeShareView_ViewBinding(KnowledgeShareView target, View source) {
    this.target = target;

    target.know_share_card_bg = Utils.findRequiredViewAsType(source, R.id.know_share_card_bg, "field 'know_share_card_bg'", ImageView.class);
    target.know_share_card_code = Utils.findRequiredViewAsType(source, R.id.know_share_card_code, "field 'know_share_card_code'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeShareView target = this.target;
    // The target is cleared before the fields, so a repeated unbind throws IllegalStateException
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.know_share_card_bg = null;
    target.know_share_card_code = null;
  }
}

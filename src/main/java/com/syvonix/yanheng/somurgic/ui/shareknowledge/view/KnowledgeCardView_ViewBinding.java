/*
 * Connects a KnowledgeCardView to its card image. The constructor finds the required ImageView by
 * id inside source and stores it in the target's field, and unbind clears that field again. The
 * one-argument constructor searches the target view itself.
 */
package com.syvonix.yanheng.somurgic.ui.shareknowledge.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class KnowledgeCardView_ViewBinding implements Unbinder {
  private KnowledgeCardView target;

  @UiThread
  public KnowledgeCardView_ViewBinding(KnowledgeCardView target) {
    this(target, target);
  }

  @UiThread
  public KnowledgeCardView_ViewBinding(KnowledgeCardView target, View source) {
    this.target = target;

    target.knowledge_schedule_card_iv = Utils.findRequiredViewAsType(source, R.id.knowledge_schedule_card_iv, "field 'knowledge_schedule_card_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeCardView target = this.target;
    // Nulling target before the field makes a second unbind throw rather than pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.knowledge_schedule_card_iv = null;
  }
}

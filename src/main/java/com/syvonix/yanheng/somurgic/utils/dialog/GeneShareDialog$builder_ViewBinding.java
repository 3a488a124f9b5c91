/*
 * Wires the six view fields of GeneShareDialog.builder to views looked up by id in a source view,
 * and clears them again on unbind. The constructor fetches each id as a required view of the
 * stated class. unbind nulls the same fields and works once per instance: a second call finds
 * target null and throws IllegalStateException.
 */
package com.syvonix.yanheng.somurgic.utils.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.syvonix.yanheng.somurgic.R;

public class GeneShareDialog$builder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private GeneShareDialog.builder target;

  @UiThread
  public GeneShareDialog$builder_ViewBinding(GeneShareDialog.builder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from source or the view has a different
    // class; the quoted text names the field in that failure message.
    target.geneShareClose = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.gene_share_close, "field 'geneShareClose'", ImageView.class);
    target.geneShareWv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.gene_share_wv, "field 'geneShareWv'", WebView.class);
    target.myGeneShareRl = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.my_gene_share_rl, "field 'myGeneShareRl'", RelativeLayout.class);
    target.geneShareWeChat = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.gene_share_we_chat, "field 'geneShareWeChat'", AppCompatTextView.class);
    target.geneShareWeChatCircle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.gene_share_we_chat_circle, "field 'geneShareWeChatCircle'", AppCompatTextView.class);
    target.geneShareSaveImage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.gene_share_save_image, "field 'geneShareSaveImage'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneShareDialog.builder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call stops at the check above.
    this.target = null;

    target.geneShareClose = null;
    target.geneShareWv = null;
    target.myGeneShareRl = null;
    target.geneShareWeChat = null;
    target.geneShareWeChatCircle = null;
    target.geneShareSaveImage = null;
  }
}

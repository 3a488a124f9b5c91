/*
 * Butter Knife binding for GeneShareCopyActivity. The constructor finds six views by id (close
 * button, WebView, root layout and three action texts) and assigns them to the activity's fields.
 * unbind clears those fields once and rejects a second call.
 */
package com.syvonix.yanheng.somurgic.ui.gene;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class GeneShareCopyActivity_ViewBinding implements Unbinder {
  private GeneShareCopyActivity target;

  @UiThread
  public GeneShareCopyActivity_ViewBinding(GeneShareCopyActivity target) {
    // Defaults the search root to the window's decor view, which contains the activity's whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeneShareCopyActivity_ViewBinding(GeneShareCopyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type.
    // The message names the field.
    target.geneShareClose = Utils.findRequiredViewAsType(source, R.id.gene_share_close, "field 'geneShareClose'", ImageView.class);
    // The WebView bound here is the one the activity loads, rounds and captures for sharing.
    target.geneShareWv = Utils.findRequiredViewAsType(source, R.id.gene_share_wv, "field 'geneShareWv'", WebView.class);
    target.myGeneShareRl = Utils.findRequiredViewAsType(source, R.id.my_gene_share_rl, "field 'myGeneShareRl'", RelativeLayout.class);
    target.geneShareWeChat = Utils.findRequiredViewAsType(source, R.id.gene_share_we_chat, "field 'geneShareWeChat'", AppCompatTextView.class);
    target.geneShareWeChatCircle = Utils.findRequiredViewAsType(source, R.id.gene_share_we_chat_circle, "field 'geneShareWeChatCircle'", AppCompatTextView.class);
    target.geneShareSaveImage = Utils.findRequiredViewAsType(source, R.id.gene_share_save_image, "field 'geneShareSaveImage'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneShareCopyActivity target = this.target;
    // Guards against a second unbind, which would otherwise null already-cleared fields without
    // notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its target before clearing, so it stays permanently cleared.
    this.target = null;

    // After this the activity's view fields are null, so any later click or delayed capture that
    // uses them would fail.
    target.geneShareClose = null;
    target.geneShareWv = null;
    target.myGeneShareRl = null;
    target.geneShareWeChat = null;
    target.geneShareWeChatCircle = null;
    target.geneShareSaveImage = null;
  }
}

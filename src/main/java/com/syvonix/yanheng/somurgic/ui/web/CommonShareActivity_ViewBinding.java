/*
 * Binds the six annotated view fields of CommonShareActivity to their layout views and clears them
 * again on unbind, following the ButterKnife Unbinder contract; ButterKnife.bind in the activity's
 * onCreate uses it.
 */
package com.syvonix.yanheng.somurgic.ui.web;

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

public class CommonShareActivity_ViewBinding implements Unbinder {
  private CommonShareActivity target;

  @UiThread
  public CommonShareActivity_ViewBinding(CommonShareActivity target) {
    // Looks views up from the window's decor view, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonShareActivity_ViewBinding(CommonShareActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so layout changes surface at bind time.
    target.geneShareClose = Utils.findRequiredViewAsType(source, R.id.gene_share_close, "field 'geneShareClose'", ImageView.class);
    target.geneShareWv = Utils.findRequiredViewAsType(source, R.id.gene_share_wv, "field 'geneShareWv'", WebView.class);
    target.myGeneShareRl = Utils.findRequiredViewAsType(source, R.id.my_gene_share_rl, "field 'myGeneShareRl'", RelativeLayout.class);
    target.geneShareWeChat = Utils.findRequiredViewAsType(source, R.id.gene_share_we_chat, "field 'geneShareWeChat'", AppCompatTextView.class);
    target.geneShareWeChatCircle = Utils.findRequiredViewAsType(source, R.id.gene_share_we_chat_circle, "field 'geneShareWeChatCircle'", AppCompatTextView.class);
    target.geneShareSaveImage = Utils.findRequiredViewAsType(source, R.id.gene_share_save_image, "field 'geneShareSaveImage'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonShareActivity target = this.target;
    // unbind may run once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.geneShareClose = null;
    target.geneShareWv = null;
    target.myGeneShareRl = null;
    target.geneShareWeChat = null;
    target.geneShareWeChatCircle = null;
    target.geneShareSaveImage = null;
  }
}

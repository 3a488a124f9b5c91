package com.syvonix.yanheng.somurgic.syvonix.module.ngene.geneview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.syvonix.yanheng.somurgic.R;

public class GeneItemView_ViewBinding implements Unbinder {
  private GeneItemView target;

  @UiThread
  public GeneItemView_ViewBinding(GeneItemView target) {
    // The target is its own source, which matches GeneItemView binding itself after inflating
    // view_gene_item into itself.
    this(target, target);
  }

  @UiThread
  public GeneItemView_ViewBinding(GeneItemView target, View source) {
    this.target = target;

    // The lookup throws, naming the field, if the id is missing from the source or its view is not
    // a TextView. Every lookup below behaves the same way for its own type.
    target.productNum = Utils.findRequiredViewAsType(source, R.id.tv_see_result_count, "field 'productNum'", TextView.class);
    target.tagcontainerLayout = Utils.findRequiredViewAsType(source, R.id.me_tagContainerLayout, "field 'tagcontainerLayout'", TagContainerLayout.class);
    target.content_view = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'content_view'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_gene_red = Utils.findRequiredViewAsType(source, R.id.iv_gene_red, "field 'iv_gene_red'", ImageView.class);
    target.mTvDemoSee = Utils.findRequiredViewAsType(source, R.id.tv_demo_see, "field 'mTvDemoSee'", TextView.class);
    target.tv_title_span = Utils.findRequiredViewAsType(source, R.id.tv_title_span, "field 'tv_title_span'", TextView.class);
    target.ima_flag = Utils.findRequiredViewAsType(source, R.id.ima_flag, "field 'ima_flag'", ImageView.class);
    target.gene_item_bg = Utils.findRequiredViewAsType(source, R.id.gene_item_bg, "field 'gene_item_bg'", ImageView.class);
    target.ll_item_bg_gene = Utils.findRequiredViewAsType(source, R.id.ll_item_bg_gene, "field 'll_item_bg_gene'", LinearLayout.class);
    target.rl_item_bg_gene = Utils.findRequiredViewAsType(source, R.id.rl_item_bg_gene, "field 'rl_item_bg_gene'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneItemView target = this.target;
    // A second unbind finds the target already cleared and throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productNum = null;
    target.tagcontainerLayout = null;
    target.content_view = null;
    target.tv_title = null;
    target.iv_gene_red = null;
    target.mTvDemoSee = null;
    target.tv_title_span = null;
    target.ima_flag = null;
    target.gene_item_bg = null;
    target.ll_item_bg_gene = null;
    target.rl_item_bg_gene = null;
  }
}

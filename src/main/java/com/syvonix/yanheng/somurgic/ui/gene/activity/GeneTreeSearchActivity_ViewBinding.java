/*
 * Binds the views of a gene-tree search screen onto fields of GeneTreeSearchActivity and clears
 * them again. A constructor looks up each view by its resource id under a root view and writes it
 * into the matching activity field, and unbind later nulls those same fields. Construction must
 * come after the activity's layout is set, because every lookup is required and fails when a view
 * is absent. Unbind may run only once per binding.
 */
package com.syvonix.yanheng.somurgic.ui.gene.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GeneTreeSearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private GeneTreeSearchActivity target;

  /**
   * Uses the window's decor view as the search root, so every id must be present somewhere in the
   * activity's current view hierarchy.
   */
  @UiThread
  public GeneTreeSearchActivity_ViewBinding(GeneTreeSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each view under source; ButterKnife's findRequiredViewAsType throws
   * IllegalStateException when an id is not found or the view is not of the named class, and the
   * quoted field name appears in that message.
   */
  @UiThread
  public GeneTreeSearchActivity_ViewBinding(GeneTreeSearchActivity target, View source) {
    this.target = target;

    // Each lookup is independent of the others, but the first missing id aborts the constructor
    // and leaves the remaining fields unset.
    target.geneTreeSearchIv = Utils.findRequiredViewAsType(source, R.id.gene_tree_search_iv, "field 'geneTreeSearchIv'", ImageView.class);
    target.geneTreeSearchRl = Utils.findRequiredViewAsType(source, R.id.gene_tree_search_rl, "field 'geneTreeSearchRl'", RelativeLayout.class);
    target.item_gene_look_tv = Utils.findRequiredViewAsType(source, R.id.item_gene_look_tv, "field 'item_gene_look_tv'", TextView.class);
    target.item_gene_his_tv = Utils.findRequiredViewAsType(source, R.id.item_gene_his_tv, "field 'item_gene_his_tv'", TextView.class);
    target.item_gene_look_tfl = Utils.findRequiredViewAsType(source, R.id.item_gene_look_tfl, "field 'item_gene_look_tfl'", TagFlowLayout.class);
    target.item_gene_his_tfl = Utils.findRequiredViewAsType(source, R.id.item_gene_his_tfl, "field 'item_gene_his_tfl'", TagFlowLayout.class);
    target.layout_gene_tree_rv_first = Utils.findRequiredViewAsType(source, R.id.layout_gene_tree_rv_first, "field 'layout_gene_tree_rv_first'", RecyclerView.class);
    target.layout_gene_tree_rv_second = Utils.findRequiredViewAsType(source, R.id.layout_gene_tree_rv_second, "field 'layout_gene_tree_rv_second'", RecyclerView.class);
    target.layout_gene_tree_rv_three = Utils.findRequiredViewAsType(source, R.id.layout_gene_tree_rv_three, "field 'layout_gene_tree_rv_three'", RecyclerView.class);
    target.gene_tree_search_et = Utils.findRequiredViewAsType(source, R.id.gene_tree_search_et, "field 'gene_tree_search_et'", EditText.class);
    target.gene_tree_search_close = Utils.findRequiredViewAsType(source, R.id.gene_tree_search_close, "field 'gene_tree_search_close'", ImageView.class);
    target.gene_tree_search_result_rv = Utils.findRequiredViewAsType(source, R.id.gene_tree_search_result_rv, "field 'gene_tree_search_result_rv'", RecyclerView.class);
    target.gene_tree_search_cancel = Utils.findRequiredViewAsType(source, R.id.gene_tree_search_cancel, "field 'gene_tree_search_cancel'", TextView.class);
    target.item_gene_his_null = Utils.findRequiredViewAsType(source, R.id.item_gene_his_null, "field 'item_gene_his_null'", TextView.class);
    target.tv_comment_left_title = Utils.findRequiredViewAsType(source, R.id.tv_comment_left_title, "field 'tv_comment_left_title'", TextView.class);
    target.tv_comment_right_title = Utils.findRequiredViewAsType(source, R.id.tv_comment_right_title, "field 'tv_comment_right_title'", TextView.class);
    target.select_tv = Utils.findRequiredViewAsType(source, R.id.select_tv, "field 'select_tv'", TextView.class);
    target.select_num = Utils.findRequiredViewAsType(source, R.id.select_num, "field 'select_num'", TextView.class);
    target.tag_title = Utils.findRequiredViewAsType(source, R.id.tag_title, "field 'tag_title'", TextView.class);
    target.gene_selected_tfl = Utils.findRequiredViewAsType(source, R.id.gene_selected_tfl, "field 'gene_selected_tfl'", TagFlowLayout.class);
    target.im_comment_back = Utils.findRequiredViewAsType(source, R.id.im_comment_back, "field 'im_comment_back'", ImageView.class);
    target.comm_title = Utils.findRequiredViewAsType(source, R.id.comm_title, "field 'comm_title'", LinearLayout.class);
    target.tag_rl = Utils.findRequiredViewAsType(source, R.id.tag_rl, "field 'tag_rl'", RelativeLayout.class);
    // The divider is kept as a plain View, so no cast is checked for it.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  /**
   * Drops the view references the activity holds so they do not outlive this binding; an override
   * must call through to this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    GeneTreeSearchActivity target = this.target;
    // A second call finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set by the constructor is nulled here, so a field added to one list must also be
    // added to the other.
    target.geneTreeSearchIv = null;
    target.geneTreeSearchRl = null;
    target.item_gene_look_tv = null;
    target.item_gene_his_tv = null;
    target.item_gene_look_tfl = null;
    target.item_gene_his_tfl = null;
    target.layout_gene_tree_rv_first = null;
    target.layout_gene_tree_rv_second = null;
    target.layout_gene_tree_rv_three = null;
    target.gene_tree_search_et = null;
    target.gene_tree_search_close = null;
    target.gene_tree_search_result_rv = null;
    target.gene_tree_search_cancel = null;
    target.item_gene_his_null = null;
    target.tv_comment_left_title = null;
    target.tv_comment_right_title = null;
    target.select_tv = null;
    target.select_num = null;
    target.tag_title = null;
    target.gene_selected_tfl = null;
    target.im_comment_back = null;
    target.comm_title = null;
    target.tag_rl = null;
    target.view_line = null;
  }
}

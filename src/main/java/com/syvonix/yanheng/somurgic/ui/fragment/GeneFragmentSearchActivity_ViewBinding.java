/*
 * Binds a GeneFragmentSearchActivity to its layout. The constructor looks up each view by resource
 * id under a source view and stores it in the activity's matching field, and unbind later nulls
 * those same fields. No click listeners are attached, so binding here is only field assignment.
 * The constructor must run before unbind, and unbind can succeed only once.
 */
package com.syvonix.yanheng.somurgic.ui.fragment;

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

/**
 * Implements Unbinder so the owner can call unbind once it no longer needs the views.
 */
public class GeneFragmentSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; its null state is what makes a second unbind
   * call fail.
   */
  private GeneFragmentSearchActivity target;

  @UiThread
  public GeneFragmentSearchActivity_ViewBinding(GeneFragmentSearchActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeneFragmentSearchActivity_ViewBinding(GeneFragmentSearchActivity target, View source) {
    // Kept so unbind can reach the same activity's fields later.
    this.target = target;

    // Each lookup throws if the id is not found under source or if the view is not of the given
    // class; the quoted text names the field in that error.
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
    // Uses the plain lookup with no class check, since this field is assigned a plain View.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneFragmentSearchActivity target = this.target;
    // A second call, or any call after the target was cleared, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding drops its own reference to the activity.
    this.target = null;

    // Nulling each field lets the views be released while the activity object lives on; only
    // fields are cleared here because no listeners were set.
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

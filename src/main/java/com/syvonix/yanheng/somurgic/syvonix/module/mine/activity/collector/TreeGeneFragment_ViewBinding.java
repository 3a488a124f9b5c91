/*
 * Links TreeGeneFragment's fields to views in an inflated layout and routes clicks on the share
 * button to the fragment's sharedTreeView. unbind nulls the fields and removes that listener, and
 * it may run only once.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.collector;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.view.ObservableWebView;
import com.syvonix.yanheng.somurgic.view.ScrollSwipeRefreshLayout;

public class TreeGeneFragment_ViewBinding implements Unbinder {
  private TreeGeneFragment target;

  /**
   * Keeps the share button view so that unbind can remove its click listener after the fragment's
   * field has been nulled.
   */
  private View view2131690022;

  @UiThread
  public TreeGeneFragment_ViewBinding(final TreeGeneFragment target, View source) {
    this.target = target;

    View view;
    target.tv_family_title = Utils.findRequiredViewAsType(source, R.id.tv_family_title, "field 'tv_family_title'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", ScrollSwipeRefreshLayout.class);
    target.rv_tree_title = Utils.findRequiredViewAsType(source, R.id.rv_tree_title, "field 'rv_tree_title'", RelativeLayout.class);
    // A single lookup serves both the field and the click method, so the error message names both.
    view = Utils.findRequiredView(source, R.id.share_btn_me, "field 'share_btn_me' and method 'sharedTreeView'");
    target.share_btn_me = Utils.castView(view, R.id.share_btn_me, "field 'share_btn_me'", ImageView.class);
    view2131690022 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a fast double tap calls
    // sharedTreeView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sharedTreeView();
      }
    });
    target.webTree = Utils.findRequiredViewAsType(source, R.id.webTree, "field 'webTree'", ObservableWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TreeGeneFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_family_title = null;
    target.refreshLayout = null;
    target.rv_tree_title = null;
    target.share_btn_me = null;
    target.webTree = null;

    // Removing the listener drops the view's reference, through the anonymous class, to the
    // fragment.
    view2131690022.setOnClickListener(null);
    view2131690022 = null;
  }
}

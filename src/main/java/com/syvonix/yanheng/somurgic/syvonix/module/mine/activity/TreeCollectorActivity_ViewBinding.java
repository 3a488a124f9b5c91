/*
 * Butter Knife binding for TreeCollectorActivity that finds five views by id in a source view and
 * casts each one into the matching activity field. It also routes clicks on the share icon to
 * sharedTreeView(). unbind() clears those fields and the click listener, and a second call throws
 * IllegalStateException.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class TreeCollectorActivity_ViewBinding implements Unbinder {
  private TreeCollectorActivity target;

  private View activityWebviewGeneShareView;

  @UiThread
  public TreeCollectorActivity_ViewBinding(TreeCollectorActivity target) {
    // Uses the window's decor view as the root for the lookups, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TreeCollectorActivity_ViewBinding(final TreeCollectorActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.tv_my_collector_title = Utils.findRequiredViewAsType(source, R.id.tv_my_collector_title, "field 'tv_my_collector_title'", TextView.class);
    target.fl_fragment_tree = Utils.findRequiredViewAsType(source, R.id.fl_fragment_tree, "field 'fl_fragment_tree'", FrameLayout.class);
    target.back_view = Utils.findRequiredViewAsType(source, R.id.back_view, "field 'back_view'", ImageView.class);
    target.my_collect_tree_title = Utils.findRequiredViewAsType(source, R.id.my_collect_tree_title, "field 'my_collect_tree_title'", RelativeLayout.class);
    View view;
    // Looked up untyped first, so the same view can both be cast for the field and receive the
    // listener.
    view = Utils.findRequiredView(source, R.id.activity_webview_gene_share, "field 'activity_webview_gene_share' and method 'sharedTreeView'");
    target.activity_webview_gene_share = Utils.castView(view, R.id.activity_webview_gene_share, "field 'activity_webview_gene_share'", ImageView.class);
    // Kept so unbind can detach the listener from the view.
    activityWebviewGeneShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sharedTreeView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TreeCollectorActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_my_collector_title = null;
    target.fl_fragment_tree = null;
    target.back_view = null;
    target.my_collect_tree_title = null;
    target.activity_webview_gene_share = null;

    // Detaches the click so the view no longer calls into the released activity.
    activityWebviewGeneShareView.setOnClickListener(null);
    activityWebviewGeneShareView = null;
  }
}

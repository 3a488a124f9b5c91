/*
 * Wires the views of a GeneWebViewActivity layout into that activity's fields and sends clicks on
 * its back and share images to onViewClicked. The one-argument constructor uses the window's decor
 * view as the root and hands off to the two-argument one. That constructor finds each view by id,
 * casts it to the field's type and keeps the two clickable views in its own fields. unbind may run
 * only once after binding: it nulls the activity's fields, removes both click listeners and drops
 * its own references.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.gene;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.view.ObservableWebView;

public class GeneWebViewActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null on unbind, which is how a second unbind call is caught.
   */
  private GeneWebViewActivity target;

  /**
   * Kept only so unbind can remove the back image's click listener.
   */
  private View view2131689977;

  private View view2131689979;

  @UiThread
  public GeneWebViewActivity_ViewBinding(GeneWebViewActivity target) {
    // Searching from the decor view finds ids anywhere in the window, so the activity's content
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeneWebViewActivity_ViewBinding(final GeneWebViewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the hierarchy, and the quoted text names the
    // expected field and method in that error.
    view = Utils.findRequiredView(source, R.id.activity_webview_gene_back, "field 'activityWebviewGeneBack' and method 'onViewClicked'");
    // castView fails with an error if the found view is not an AppCompatImageView.
    target.activityWebviewGeneBack = Utils.castView(view, R.id.activity_webview_gene_back, "field 'activityWebviewGeneBack'", AppCompatImageView.class);
    view2131689977 = view;
    // The debouncing listener drops a click that comes before an earlier accepted click has been
    // reset, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Back and share both call this one method, so onViewClicked must tell them apart by the
        // clicked view, for example by its id.
        target.onViewClicked(clicked);
      }
    });
    target.activityWebviewGeneTv = Utils.findRequiredViewAsType(source, R.id.activity_webview_gene_tv, "field 'activityWebviewGeneTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.activity_webview_gene_share, "field 'activityWebviewGeneShare' and method 'onViewClicked'");
    target.activityWebviewGeneShare = Utils.castView(view, R.id.activity_webview_gene_share, "field 'activityWebviewGeneShare'", AppCompatImageView.class);
    view2131689979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.activityWebviewHomePageTitle = Utils.findRequiredViewAsType(source, R.id.activity_webview_home_page_title, "field 'activityWebviewHomePageTitle'", RelativeLayout.class);
    target.activityWebviewGene = Utils.findRequiredViewAsType(source, R.id.activity_webview_gene, "field 'activityWebviewGene'", ObservableWebView.class);
    target.activityWebviewBlank = Utils.findRequiredViewAsType(source, R.id.activity_webview_blank, "field 'activityWebviewBlank'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneWebViewActivity target = this.target;
    // A second unbind fails here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityWebviewGeneBack = null;
    target.activityWebviewGeneTv = null;
    target.activityWebviewGeneShare = null;
    target.activityWebviewHomePageTitle = null;
    target.activityWebviewGene = null;
    target.activityWebviewBlank = null;

    // The listeners are removed through the saved view fields, because the activity's own fields
    // were nulled above.
    view2131689977.setOnClickListener(null);
    view2131689977 = null;
    view2131689979.setOnClickListener(null);
    view2131689979 = null;
  }
}

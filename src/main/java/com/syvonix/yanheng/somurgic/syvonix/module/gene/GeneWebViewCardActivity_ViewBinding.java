/*
 * Binds the views of a GeneWebViewCardActivity layout into its fields and sends taps on the back
 * and share images to onViewClicked. The single-argument constructor roots the lookup at the
 * window's decor view and delegates to the two-argument form. That form resolves each id, casts it
 * to the declared field type and keeps the two tappable views for later cleanup. unbind must be
 * called at most once: it clears the activity's fields, detaches both listeners and forgets the
 * views.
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

public class GeneWebViewCardActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, so a repeat call can be detected.
   */
  private GeneWebViewCardActivity target;

  /**
   * Retained so unbind can detach the back image's listener.
   */
  private View view2131689977;

  private View view2131689979;

  @UiThread
  public GeneWebViewCardActivity_ViewBinding(GeneWebViewCardActivity target) {
    // The window's content must be in place before binding, because lookups start from the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeneWebViewCardActivity_ViewBinding(final GeneWebViewCardActivity target, View source) {
    this.target = target;

    View view;
    // If the layout lacks this id, the call throws with the quoted description, which helps locate
    // the missing view.
    view = Utils.findRequiredView(source, R.id.activity_webview_gene_back, "field 'activityWebviewGeneBack' and method 'onViewClicked'");
    // The cast fails if the view under that id is of another class than AppCompatImageView.
    target.activityWebviewGeneBack = Utils.castView(view, R.id.activity_webview_gene_back, "field 'activityWebviewGeneBack'", AppCompatImageView.class);
    view2131689977 = view;
    // Debouncing means a tap that follows an accepted one before its reset is ignored, so repeated
    // taps do not reach the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The same handler serves back and share, so it has to branch on the view it receives.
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
    GeneWebViewCardActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityWebviewGeneBack = null;
    target.activityWebviewGeneTv = null;
    target.activityWebviewGeneShare = null;
    target.activityWebviewHomePageTitle = null;
    target.activityWebviewGene = null;
    target.activityWebviewBlank = null;

    // The listeners are cleared through this object's own view references, since the activity
    // fields are already null.
    view2131689977.setOnClickListener(null);
    view2131689977 = null;
    view2131689979.setOnClickListener(null);
    view2131689979 = null;
  }
}

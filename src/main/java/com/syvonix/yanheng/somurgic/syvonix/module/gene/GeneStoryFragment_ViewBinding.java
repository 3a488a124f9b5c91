/*
 * Assigns GeneStoryFragment's two WebView fields from views found in the given source view, and
 * unbind sets them back to null. It has no decor-view constructor and no click listeners, and a
 * second unbind throws IllegalStateException.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.gene;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class GeneStoryFragment_ViewBinding implements Unbinder {
  private GeneStoryFragment target;

  @UiThread
  public GeneStoryFragment_ViewBinding(GeneStoryFragment target, View source) {
    this.target = target;

    // Each lookup fails if its id is absent or is not a WebView, so the source view must contain
    // both.
    target.fragmentGeneWebView = Utils.findRequiredViewAsType(source, R.id.fragment_gene_webView, "field 'fragmentGeneWebView'", WebView.class);
    target.m_gene_webView = Utils.findRequiredViewAsType(source, R.id.m_gene_webView, "field 'm_gene_webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneStoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind is caught by the check above.
    this.target = null;

    target.fragmentGeneWebView = null;
    target.m_gene_webView = null;
  }
}

/*
 * Finds the fragment's WebView by id in the inflated view and stores it in the fragment's field;
 * unbind clears that field and may run only once.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.gene;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class ScienceDetailFragment_ViewBinding implements Unbinder {
  private ScienceDetailFragment target;

  @UiThread
  public ScienceDetailFragment_ViewBinding(ScienceDetailFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if that view is not a WebView.
    target.fragmentGeneWebView = Utils.findRequiredViewAsType(source, R.id.fragment_gene_webView, "field 'fragmentGeneWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScienceDetailFragment target = this.target;
    // A second unbind call throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentGeneWebView = null;
  }
}

/*
 * Connects AncestorActivity's fields to views found in a source view and sends clicks on the back
 * and man views to the activity's onViewClicked. The one-argument constructor uses the window's
 * decor view as that source. unbind clears the fields and the click listeners, and it may run only
 * once: a second call throws IllegalStateException.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.gene;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class AncestorActivity_ViewBinding implements Unbinder {
  private AncestorActivity target;

  /**
   * These hold the two clickable views so that unbind can still remove their listeners after the
   * activity's fields are cleared.
   */
  private View view2131689726;
  private View view2131689725;

  @UiThread
  public AncestorActivity_ViewBinding(AncestorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AncestorActivity_ViewBinding(final AncestorActivity target, View source) {
    this.target = target;

    View view;
    target.fragmentGeneTitle = Utils.findRequiredViewAsType(source, R.id.fragment_gene_Title, "field 'fragmentGeneTitle'", AppCompatTextView.class);
    // The view is looked up once as a plain View, so the same instance is cast into the field and
    // also gets the click listener. The description string is used in the error raised when the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.fragment_gene_back, "field 'fragmentGeneBack' and method 'onViewClicked'");
    target.fragmentGeneBack = Utils.castView(view, R.id.fragment_gene_back, "field 'fragmentGeneBack'", AppCompatImageView.class);
    view2131689726 = view;
    // Both clickable views share one handler, which receives the clicked view so it can tell them
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.fragmentGeneWebView = Utils.findRequiredViewAsType(source, R.id.fragment_gene_webView, "field 'fragmentGeneWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.fragment_gene_man, "field 'fragmentGeneMan' and method 'onViewClicked'");
    target.fragmentGeneMan = Utils.castView(view, R.id.fragment_gene_man, "field 'fragmentGeneMan'", AppCompatTextView.class);
    view2131689725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AncestorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the cleanup below, so a repeated unbind fails the check above
    // rather than touching released views.
    this.target = null;

    target.fragmentGeneTitle = null;
    target.fragmentGeneBack = null;
    target.fragmentGeneWebView = null;
    target.fragmentGeneMan = null;

    view2131689726.setOnClickListener(null);
    view2131689726 = null;
    view2131689725.setOnClickListener(null);
    view2131689725 = null;
  }
}

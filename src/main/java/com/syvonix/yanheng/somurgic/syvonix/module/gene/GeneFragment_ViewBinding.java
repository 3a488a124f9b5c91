/*
 * Connects GeneFragment's layout to eight of its fields. Four of those views (back, man, pay
 * collector and bind collector) also forward clicks to the fragment's onViewClicked(View). Each
 * clickable view is kept in a field of this binder as well, so unbind can detach its listener
 * after the fragment's fields are nulled. The constructor needs the fragment's inflated view as
 * its source, and unbind may run only once: a second call throws IllegalStateException.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.gene;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class GeneFragment_ViewBinding implements Unbinder {
  private GeneFragment target;

  /**
   * These four references exist only for unbind, which removes each listener and then clears the
   * reference.
   */
  private View viewFragmentGeneBack;

  private View viewFragmentGeneMan;

  private View viewFragmentGeneBindCollector;

  private View viewFragmentGenePayCollector;

  @UiThread
  public GeneFragment_ViewBinding(final GeneFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fragment_gene_back, "field 'fragmentGeneBack' and method 'onViewClicked'");
    target.fragmentGeneBack = Utils.castView(view, R.id.fragment_gene_back, "field 'fragmentGeneBack'", AppCompatImageView.class);
    viewFragmentGeneBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onViewClicked and pass the clicked view, so that one
        // method has to branch on which of the four arrived.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_gene_man, "field 'fragmentGeneMan' and method 'onViewClicked'");
    target.fragmentGeneMan = Utils.castView(view, R.id.fragment_gene_man, "field 'fragmentGeneMan'", AppCompatTextView.class);
    viewFragmentGeneMan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title, woman and web view are only stored. fragmentGeneWoman gets no listener here,
    // unlike fragmentGeneMan.
    target.fragmentGeneTitle = Utils.findRequiredViewAsType(source, R.id.fragment_gene_Title, "field 'fragmentGeneTitle'", AppCompatTextView.class);
    target.fragmentGeneWoman = Utils.findRequiredViewAsType(source, R.id.fragment_gene_woman, "field 'fragmentGeneWoman'", AppCompatTextView.class);
    target.fragmentGeneWebView = Utils.findRequiredViewAsType(source, R.id.fragment_gene_webView, "field 'fragmentGeneWebView'", WebView.class);
    // The pay collector is bound before the bind collector, in the reverse order of the binder's
    // fields. If any lookup throws, the views bound before it stay set on the fragment.
    view = Utils.findRequiredView(source, R.id.fragment_gene_payCollector, "field 'fragmentGenePayCollector' and method 'onViewClicked'");
    target.fragmentGenePayCollector = Utils.castView(view, R.id.fragment_gene_payCollector, "field 'fragmentGenePayCollector'", AppCompatButton.class);
    viewFragmentGenePayCollector = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_gene_bindCollector, "field 'fragmentGeneBindCollector' and method 'onViewClicked'");
    target.fragmentGeneBindCollector = Utils.castView(view, R.id.fragment_gene_bindCollector, "field 'fragmentGeneBindCollector'", AppCompatButton.class);
    viewFragmentGeneBindCollector = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fragmentGeneRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_gene_RelativeLayout, "field 'fragmentGeneRelativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneFragment target = this.target;
    // target is copied to a local and this.target is cleared first, so a repeated call fails at
    // the null check rather than running on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentGeneBack = null;
    target.fragmentGeneMan = null;
    target.fragmentGeneTitle = null;
    target.fragmentGeneWoman = null;
    target.fragmentGeneWebView = null;
    target.fragmentGenePayCollector = null;
    target.fragmentGeneBindCollector = null;
    target.fragmentGeneRelativeLayout = null;

    // Listeners are cleared through the binder's references, because the fragment's fields no
    // longer hold the views at this point.
    viewFragmentGeneBack.setOnClickListener(null);
    viewFragmentGeneBack = null;
    viewFragmentGeneMan.setOnClickListener(null);
    viewFragmentGeneMan = null;
    viewFragmentGenePayCollector.setOnClickListener(null);
    viewFragmentGenePayCollector = null;
    viewFragmentGeneBindCollector.setOnClickListener(null);
    viewFragmentGeneBindCollector = null;
  }
}

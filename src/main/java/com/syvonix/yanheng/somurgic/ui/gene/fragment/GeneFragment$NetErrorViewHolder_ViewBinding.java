/*
 * Binds and releases the three views of GeneFragment's network-error holder. The constructor finds
 * each required view by id in the inflated layout and stores it in the holder's fields. unbind
 * clears those fields, so it must come after the constructor and may run only once.
 */
package com.syvonix.yanheng.somurgic.ui.gene.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class GeneFragment$NetErrorViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private GeneFragment.NetErrorViewHolder target;

  @UiThread
  public GeneFragment$NetErrorViewHolder_ViewBinding(GeneFragment.NetErrorViewHolder target, View source) {
    this.target = target;

    target.fragmentNewWorkTitle = Utils.findRequiredViewAsType(source, R.id.fragment_newWork_Title, "field 'fragmentNewWorkTitle'", AppCompatTextView.class);
    target.fragmentBaseRefresh = Utils.findRequiredViewAsType(source, R.id.fragment_base_Refresh, "field 'fragmentBaseRefresh'", AppCompatButton.class);
    target.fragmentBaseNetWorkError = Utils.findRequiredViewAsType(source, R.id.fragment_base_NetWorkError, "field 'fragmentBaseNetWorkError'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneFragment.NetErrorViewHolder target = this.target;
    // A second call finds target already null and throws rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentNewWorkTitle = null;
    target.fragmentBaseRefresh = null;
    target.fragmentBaseNetWorkError = null;
  }
}

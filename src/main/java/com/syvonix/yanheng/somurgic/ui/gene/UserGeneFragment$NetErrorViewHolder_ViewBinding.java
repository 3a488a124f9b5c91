/*
 * Binds and releases the three views of the fragment's network-error holder. The constructor looks
 * up each view by id in the given root and stores it on the target, and unbind clears the target
 * and all three fields, so unbind can run only once.
 */
package com.syvonix.yanheng.somurgic.ui.gene;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class UserGeneFragment$NetErrorViewHolder_ViewBinding implements Unbinder {
  private UserGeneFragment.NetErrorViewHolder target;

  @UiThread
  public UserGeneFragment$NetErrorViewHolder_ViewBinding(UserGeneFragment.NetErrorViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from source or the view has another type;
    // the quoted text names the field in that failure message.
    target.fragmentNewWorkTitle = Utils.findRequiredViewAsType(source, R.id.fragment_newWork_Title, "field 'fragmentNewWorkTitle'", AppCompatTextView.class);
    target.fragmentBaseRefresh = Utils.findRequiredViewAsType(source, R.id.fragment_base_Refresh, "field 'fragmentBaseRefresh'", AppCompatButton.class);
    target.fragmentBaseNetWorkError = Utils.findRequiredViewAsType(source, R.id.fragment_base_NetWorkError, "field 'fragmentBaseNetWorkError'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserGeneFragment.NetErrorViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentNewWorkTitle = null;
    target.fragmentBaseRefresh = null;
    target.fragmentBaseNetWorkError = null;
  }
}

/*
 * Binds the three views of the network-error layout into a NetErrorViewHolder and later clears
 * them. The constructor looks up each view by id in the source view and casts it to the widget
 * type its field expects. unbind nulls the holder's fields and works once: a second call finds the
 * target already cleared and throws.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.family;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class FamilyFragment$NetErrorViewHolder_ViewBinding implements Unbinder {
  private FamilyFragment.NetErrorViewHolder target;

  @UiThread
  public FamilyFragment$NetErrorViewHolder_ViewBinding(FamilyFragment.NetErrorViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from source or the view has
    // another type, so all three fields are non-null once the constructor returns.
    target.fragmentNewWorkTitle = Utils.findRequiredViewAsType(source, R.id.fragment_newWork_Title, "field 'fragmentNewWorkTitle'", AppCompatTextView.class);
    target.fragmentBaseRefresh = Utils.findRequiredViewAsType(source, R.id.fragment_base_Refresh, "field 'fragmentBaseRefresh'", AppCompatButton.class);
    target.fragmentBaseNetWorkError = Utils.findRequiredViewAsType(source, R.id.fragment_base_NetWorkError, "field 'fragmentBaseNetWorkError'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyFragment.NetErrorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentNewWorkTitle = null;
    target.fragmentBaseRefresh = null;
    target.fragmentBaseNetWorkError = null;
  }
}

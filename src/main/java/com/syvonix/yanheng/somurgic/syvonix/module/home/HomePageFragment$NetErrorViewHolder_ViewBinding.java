/*
 * Binds and clears the three views of HomePageFragment.NetErrorViewHolder. The constructor looks
 * up each view in the source view by id and casts it to its declared type. The lookup fails if the
 * view is absent or of another type. unbind() nulls the same three fields again, and it can run
 * only once per binding.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class HomePageFragment$NetErrorViewHolder_ViewBinding implements Unbinder {
  private HomePageFragment.NetErrorViewHolder target;

  @UiThread
  public HomePageFragment$NetErrorViewHolder_ViewBinding(HomePageFragment.NetErrorViewHolder target, View source) {
    this.target = target;

    // The quoted field name goes into the lookup's failure message, so a missing or wrongly typed
    // view reports which holder field could not be bound.
    target.fragmentNewWorkTitle = Utils.findRequiredViewAsType(source, R.id.fragment_newWork_Title, "field 'fragmentNewWorkTitle'", AppCompatTextView.class);
    target.fragmentBaseRefresh = Utils.findRequiredViewAsType(source, R.id.fragment_base_Refresh, "field 'fragmentBaseRefresh'", AppCompatButton.class);
    target.fragmentBaseNetWorkError = Utils.findRequiredViewAsType(source, R.id.fragment_base_NetWorkError, "field 'fragmentBaseNetWorkError'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFragment.NetErrorViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind() on the same binding reaches this
    // check and throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentNewWorkTitle = null;
    target.fragmentBaseRefresh = null;
    target.fragmentBaseNetWorkError = null;
  }
}

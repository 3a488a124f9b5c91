/*
 * Finds the fragment's three views by resource id in the inflated layout and assigns them to its
 * fields. unbind sets those fields back to null and may run only once per binding.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.faqs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class FAQsQuestionFragment_ViewBinding implements Unbinder {
  private FAQsQuestionFragment target;

  @UiThread
  public FAQsQuestionFragment_ViewBinding(FAQsQuestionFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout_fragement_question, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.list_fragement_question, "field 'listview'", RecyclerView.class);
    target.askBtnView = Utils.findRequiredViewAsType(source, R.id.ask_swiperefreshlayout_find_faqs, "field 'askBtnView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FAQsQuestionFragment target = this.target;
    // A second unbind call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.listview = null;
    target.askBtnView = null;
  }
}

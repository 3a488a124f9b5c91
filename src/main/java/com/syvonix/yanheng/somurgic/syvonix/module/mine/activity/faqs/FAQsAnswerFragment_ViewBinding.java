/*
 * Connects FAQsAnswerFragment's eight view fields to the views with matching ids under the
 * inflated layout, and clears them again on unbind. Each lookup searches source and casts the
 * result, failing with an exception that names the field when a view is missing or of the wrong
 * type. ButterKnife.bind in the fragment's onCreateView is what creates this object.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.faqs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class FAQsAnswerFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the binding as released.
   */
  private FAQsAnswerFragment target;

  @UiThread
  public FAQsAnswerFragment_ViewBinding(FAQsAnswerFragment target, View source) {
    this.target = target;

    // The quoted field description appears in the error message when a lookup fails.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout_fragement_answer, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.list_fragement_answer, "field 'listview'", RecyclerView.class);
    target.noPermissionTv = Utils.findRequiredViewAsType(source, R.id.no_permission_my_faqs, "field 'noPermissionTv'", AppCompatTextView.class);
    target.noPermissionview = Utils.findRequiredViewAsType(source, R.id.no_permission_view_my_faqs, "field 'noPermissionview'", LinearLayout.class);
    target.hintTitleLayout = Utils.findRequiredViewAsType(source, R.id.hint_title_layout_find_faqs, "field 'hintTitleLayout'", LinearLayout.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_textview_find_faqs, "field 'hintTv'", AppCompatTextView.class);
    target.hintLayout = Utils.findRequiredViewAsType(source, R.id.hint_layout_find_faqs, "field 'hintLayout'", LinearLayout.class);
    target.hintImg = Utils.findRequiredViewAsType(source, R.id.hint_imageview_find_faqs, "field 'hintImg'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FAQsAnswerFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view hierarchy.
    target.swipeRefreshLayout = null;
    target.listview = null;
    target.noPermissionTv = null;
    target.noPermissionview = null;
    target.hintTitleLayout = null;
    target.hintTv = null;
    target.hintLayout = null;
    target.hintImg = null;
  }
}

/*
 * Wires the fragment's fields to views from its layout and routes clicks on five of them to
 * onViewClicked, then undoes this in unbind. The constructor looks up each required view by id and
 * casts it to the field's type. It installs a DebouncingOnClickListener on the ask button, the
 * three sort options and the cancel option. Each clickable view is also kept in its own field so
 * unbind can remove its listener, and unbind clears the target's fields and may be called only
 * once.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class FindFAQsFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already cleared.
   */
  private FindFAQsFragment target;

  /**
   * Clickable views kept only so unbind can detach their listeners after the target's fields are
   * cleared.
   */
  private View view2131690653;

  private View view2131690657;

  private View view2131690656;

  private View view2131690658;

  private View view2131690659;

  @UiThread
  public FindFAQsFragment_ViewBinding(final FindFAQsFragment target, View source) {
    this.target = target;

    View view;
    // Fails when the id is missing from source or the view has another type, naming the field in
    // the message.
    target.faqsSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.faqs_swiperefreshlayout_find_faqs, "field 'faqsSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.faqsListview = Utils.findRequiredViewAsType(source, R.id.faqs_list_find_faqs, "field 'faqsListview'", RecyclerView.class);
    // A view that is both a field and a click target is looked up once, cast into the field, saved
    // for unbind, then given its listener.
    view = Utils.findRequiredView(source, R.id.ask_swiperefreshlayout_find_faqs, "field 'askBtnView' and method 'onViewClicked'");
    target.askBtnView = Utils.castView(view, R.id.ask_swiperefreshlayout_find_faqs, "field 'askBtnView'", LinearLayout.class);
    view2131690653 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so rapid taps
    // on a sort option do not start several reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sorttypeView = Utils.findRequiredViewAsType(source, R.id.sorttype_layout_find_faqs, "field 'sorttypeView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.hotsort_layout_find_faqs, "field 'hotsortView' and method 'onViewClicked'");
    target.hotsortView = Utils.castView(view, R.id.hotsort_layout_find_faqs, "field 'hotsortView'", LinearLayout.class);
    view2131690657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.countsort_layout_find_faqs, "field 'countSortView' and method 'onViewClicked'");
    target.countSortView = Utils.castView(view, R.id.countsort_layout_find_faqs, "field 'countSortView'", LinearLayout.class);
    view2131690656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.timesort_layout_find_faqs, "field 'timesortView' and method 'onViewClicked'");
    target.timesortView = Utils.castView(view, R.id.timesort_layout_find_faqs, "field 'timesortView'", LinearLayout.class);
    view2131690658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelsort_layout_find_faqs, "field 'cancelsortView' and method 'onViewClicked'");
    target.cancelsortView = Utils.castView(view, R.id.cancelsort_layout_find_faqs, "field 'cancelsortView'", LinearLayout.class);
    view2131690659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.coverView = Utils.findRequiredViewAsType(source, R.id.cover_layout_find_faqs, "field 'coverView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFAQsFragment target = this.target;
    // A second call throws because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faqsSwipeRefreshLayout = null;
    target.faqsListview = null;
    target.askBtnView = null;
    target.sorttypeView = null;
    target.hotsortView = null;
    target.countSortView = null;
    target.timesortView = null;
    target.cancelsortView = null;
    target.coverView = null;

    // Removing the listeners stops the saved views from holding on to the fragment through their
    // click handlers.
    view2131690653.setOnClickListener(null);
    view2131690653 = null;
    view2131690657.setOnClickListener(null);
    view2131690657 = null;
    view2131690656.setOnClickListener(null);
    view2131690656 = null;
    view2131690658.setOnClickListener(null);
    view2131690658 = null;
    view2131690659.setOnClickListener(null);
    view2131690659 = null;
  }
}

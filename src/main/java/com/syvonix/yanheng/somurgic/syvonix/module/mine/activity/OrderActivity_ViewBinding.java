/*
 * Binds OrderActivity's refresh layout, order RecyclerView and title TextView by id through
 * ButterKnife. It wires the back view at im_comment_back to the activity's no-argument
 * onViewClicked(). unbind() clears those three fields and that one listener, and throws if run
 * twice.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  private View imCommentBackClick;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // Requires the activity's content view to be set already, since lookups start from the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    target.activityOrderSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_order_SwipeRefreshLayout, "field 'activityOrderSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.order_rv = Utils.findRequiredViewAsType(source, R.id.order_rv, "field 'order_rv'", RecyclerView.class);
    target.tv_comment_title = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tv_comment_title'", TextView.class);
    // Bound for its click only; the handler takes no argument, so it cannot tell which view was
    // clicked.
    view = Utils.findRequiredView(source, R.id.im_comment_back, "method 'onViewClicked'");
    imCommentBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    // A null target means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityOrderSwipeRefreshLayout = null;
    target.order_rv = null;
    target.tv_comment_title = null;

    imCommentBackClick.setOnClickListener(null);
    imCommentBackClick = null;
  }
}

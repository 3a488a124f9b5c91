/*
 * Connects MessageListActivity's view fields to views found by id under a root view, and sends
 * clicks on the back image and the read-all text to onViewClicked. The constructor fills the
 * fields and attaches the listeners. unbind nulls those fields and detaches the listeners, and it
 * can run only once per binding.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class MessageListActivity_ViewBinding implements Unbinder {
  private MessageListActivity target;

  /**
   * Back image, kept so unbind can detach its click listener.
   */
  private View view2131690183;

  /**
   * Read-all text, kept for the same reason.
   */
  private View view2131690184;

  @UiThread
  public MessageListActivity_ViewBinding(MessageListActivity target) {
    // Uses the activity window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageListActivity_ViewBinding(final MessageListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // that error.
    target.messageslv = Utils.findRequiredViewAsType(source, R.id.messages_listview_messagelist, "field 'messageslv'", RecyclerView.class);
    target.messagesswiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.messages_swiperefreshlayout_messagelist, "field 'messagesswiperefreshlayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back_imageview_messagelist, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_imageview_messagelist, "field 'backImg'", AppCompatImageView.class);
    view2131690183 = view;
    // Debouncing listener: a click that comes right after another is dropped before onViewClicked
    // is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.readall_textview_messagelist, "field 'readallTv' and method 'onViewClicked'");
    target.readallTv = Utils.castView(view, R.id.readall_textview_messagelist, "field 'readallTv'", AppCompatTextView.class);
    view2131690184 = view;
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
    MessageListActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageslv = null;
    target.messagesswiperefreshlayout = null;
    target.backImg = null;
    target.readallTv = null;

    view2131690183.setOnClickListener(null);
    view2131690183 = null;
    view2131690184.setOnClickListener(null);
    view2131690184 = null;
  }
}

/*
 * Finds the views of a MyFAQsActivity by id, stores them in the activity's bound fields, and
 * attaches debouncing click listeners to the three tab header layouts, each forwarding to
 * onViewClicked(View). The clickable views are also kept in this object, so unbind() can remove
 * their listeners after clearing the activity's fields; unbind() may be called only once.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.faqs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.widget.BorderViewpage;

public class MyFAQsActivity_ViewBinding implements Unbinder {
  private MyFAQsActivity target;

  /**
   * Held only so unbind() can detach the listeners from these three header views.
   */
  private View attentionClickedView;
  private View questionClickedView;
  private View answerClickedView;

  @UiThread
  public MyFAQsActivity_ViewBinding(MyFAQsActivity target) {
    // Searches the whole window from its decor view; the activity's content must already be set,
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFAQsActivity_ViewBinding(final MyFAQsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is absent or the view has
    // another type, so a missing header or pager fails at binding time.
    target.attentionTv = Utils.findRequiredViewAsType(source, R.id.attention_textview_my_faqs, "field 'attentionTv'", TextView.class);
    target.questionTv = Utils.findRequiredViewAsType(source, R.id.question_textview_my_faqs, "field 'questionTv'", TextView.class);
    target.answerTv = Utils.findRequiredViewAsType(source, R.id.answer_textview_my_faqs, "field 'answerTv'", TextView.class);
    target.attentionImageView = Utils.findRequiredViewAsType(source, R.id.attention_imageview_my_faqs, "field 'attentionImageView'", ImageView.class);
    target.questionImageView = Utils.findRequiredViewAsType(source, R.id.question_imageview_my_faqs, "field 'questionImageView'", ImageView.class);
    target.answerImageView = Utils.findRequiredViewAsType(source, R.id.answer_imageview_my_faqs, "field 'answerImageView'", ImageView.class);
    // One lookup serves both the field, after a checked cast to LinearLayout, and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.attention_view_my_faqs, "field 'attentionView' and method 'onViewClicked'");
    target.attentionView = Utils.castView(view, R.id.attention_view_my_faqs, "field 'attentionView'", LinearLayout.class);
    attentionClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, and onViewClicked switches on its id to pick page 0, 1 or
        // 2.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_view_my_faqs, "field 'questionView' and method 'onViewClicked'");
    target.questionView = Utils.castView(view, R.id.question_view_my_faqs, "field 'questionView'", LinearLayout.class);
    questionClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer_view_my_faqs, "field 'answerView' and method 'onViewClicked'");
    target.answerView = Utils.castView(view, R.id.answer_view_my_faqs, "field 'answerView'", LinearLayout.class);
    answerClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_my_faqs, "field 'viewpager'", BorderViewpage.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview_my_faqs, "field 'listview'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFAQsActivity target = this.target;
    // Rejects a second unbind instead of clearing the fields of a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attentionTv = null;
    target.questionTv = null;
    target.answerTv = null;
    target.attentionImageView = null;
    target.questionImageView = null;
    target.answerImageView = null;
    target.attentionView = null;
    target.questionView = null;
    target.answerView = null;
    target.viewpager = null;
    target.listview = null;

    // Removing each listener drops the view's reference, through the anonymous listener, to the
    // activity.
    attentionClickedView.setOnClickListener(null);
    attentionClickedView = null;
    questionClickedView.setOnClickListener(null);
    questionClickedView = null;
    answerClickedView.setOnClickListener(null);
    answerClickedView = null;
  }
}

/*
 * Connects QuestionNaireWebviewActivity's four view fields to views found by id under a source
 * view, and routes clicks on the back image to onViewClicked through ButterKnife's
 * DebouncingOnClickListener. unbind reverses this by clearing the fields and the listener and
 * nulling its own target, so calling it a second time throws IllegalStateException.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.healthexam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.view.ObservableWebView;

public class QuestionNaireWebviewActivity_ViewBinding implements Unbinder {
  private QuestionNaireWebviewActivity target;

  /**
   * Holds the back image so unbind can remove its click listener.
   */
  private View view2131690456;

  @UiThread
  public QuestionNaireWebviewActivity_ViewBinding(QuestionNaireWebviewActivity target) {
    // Uses the window's decor view as the source, so the layout must already be set; the
    // findRequired calls throw when an id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionNaireWebviewActivity_ViewBinding(final QuestionNaireWebviewActivity target,
      View source) {
    this.target = target;

    View view;
    target.questionNaireWebview = Utils.findRequiredViewAsType(source, R.id.activity_webView_question_naire, "field 'questionNaireWebview'", ObservableWebView.class);
    view = Utils.findRequiredView(source, R.id.activity_webView_question_naire_back, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.activity_webView_question_naire_back, "field 'backImg'", AppCompatImageView.class);
    view2131690456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.activity_webView_question_naire_text, "field 'titleTv'", AppCompatTextView.class);
    target.titleRelative = Utils.findRequiredViewAsType(source, R.id.activity_webView_question_naire_title_rv, "field 'titleRelative'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionNaireWebviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionNaireWebview = null;
    target.backImg = null;
    target.titleTv = null;
    target.titleRelative = null;

    // The listener is removed after the fields are cleared, and the view reference is then
    // dropped.
    view2131690456.setOnClickListener(null);
    view2131690456 = null;
  }
}

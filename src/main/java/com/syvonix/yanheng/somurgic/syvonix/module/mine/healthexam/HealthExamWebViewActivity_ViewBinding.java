/*
 * Binds the views of HealthExamWebViewActivity by id. The web view, back image, title text and
 * title bar are each looked up in a source view, cast to the declared type and stored on the
 * activity's fields. Only the back image gets a click listener, which forwards to onViewClicked
 * through a debouncing listener. unbind nulls those fields and removes the listener, and it works
 * only once per binding.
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

public class HealthExamWebViewActivity_ViewBinding implements Unbinder {
  private HealthExamWebViewActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View backImgView;

  @UiThread
  public HealthExamWebViewActivity_ViewBinding(HealthExamWebViewActivity target) {
    // With no source view given, the activity's window decor view is searched, which holds its
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthExamWebViewActivity_ViewBinding(final HealthExamWebViewActivity target,
      View source) {
    this.target = target;

    View view;
    // A required view that is missing or of the wrong type fails here with an error naming the
    // field, not later with a null.
    target.examreportWebview = Utils.findRequiredViewAsType(source, R.id.activity_webView_exam_report, "field 'examreportWebview'", ObservableWebView.class);
    view = Utils.findRequiredView(source, R.id.activity_webView_exam_report_back, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.activity_webView_exam_report_back, "field 'backImg'", AppCompatImageView.class);
    backImgView = view;
    // DebouncingOnClickListener drops further clicks on bound views until the first has been
    // handled, on top of the activity's own FastClickUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.activity_webView_exam_report_text, "field 'titleTv'", AppCompatTextView.class);
    target.titleRelative = Utils.findRequiredViewAsType(source, R.id.activity_webView_exam_report_title_rv, "field 'titleRelative'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthExamWebViewActivity target = this.target;
    // target is cleared first, so a second unbind call hits this exception instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.examreportWebview = null;
    target.backImg = null;
    target.titleTv = null;
    target.titleRelative = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}

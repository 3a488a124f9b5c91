/*
 * Connects a SpecialistWebviewActivity's fields to views found under a root view, and sends clicks
 * on the back image to the activity's onViewClicked. Each lookup is a required lookup, so a
 * missing id or a view of the wrong type throws as soon as binding runs. unbind undoes the field
 * assignments and removes the click listener.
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

public class SpecialistWebviewActivity_ViewBinding implements Unbinder {
  private SpecialistWebviewActivity target;

  /**
   * Keeps the back image view so unbind can still remove its listener after the activity's field
   * has been set to null.
   */
  private View view2131690462;

  @UiThread
  public SpecialistWebviewActivity_ViewBinding(SpecialistWebviewActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialistWebviewActivity_ViewBinding(final SpecialistWebviewActivity target,
      View source) {
    this.target = target;

    View view;
    target.specialistWebview = Utils.findRequiredViewAsType(source, R.id.activity_webView_specialist, "field 'specialistWebview'", ObservableWebView.class);
    view = Utils.findRequiredView(source, R.id.activity_webView_specialist_back, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.activity_webView_specialist_back, "field 'backImg'", AppCompatImageView.class);
    view2131690462 = view;
    // A debounced listener, so a fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.activity_webView_specialist_text, "field 'titleTv'", AppCompatTextView.class);
    target.titleRelative = Utils.findRequiredViewAsType(source, R.id.activity_webView_specialist_title_rv, "field 'titleRelative'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialistWebviewActivity target = this.target;
    // target is set to null before the fields are cleared, so a second unbind call fails here
    // rather than clearing everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.specialistWebview = null;
    target.backImg = null;
    target.titleTv = null;
    target.titleRelative = null;

    view2131690462.setOnClickListener(null);
    view2131690462 = null;
  }
}

/*
 * Looks up each required view of an InputFAQsWebviewActivity by id, writes it into the activity's
 * fields, and wires five of them to the activity's single onViewClicked(View) handler through
 * debouncing listeners. The binding keeps the activity and the clicked views in its own fields so
 * that unbind() can later clear the activity's fields and detach the listeners. Construct it once,
 * after the activity's layout is in place, and call unbind() at most once.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.faqs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.view.ObservableWebView;

public class InputFAQsWebviewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value marks the bindings as already
   * released.
   */
  private InputFAQsWebviewActivity target;

  /**
   * Views that carry a click listener, kept only so unbind() can detach each listener;
   * hintTextView has no matching activity field.
   */
  private View cancelTvView;
  private View submitTvView;
  private View hideImgView;
  private View imageBtnView;
  private View hintTextView;

  @UiThread
  public InputFAQsWebviewActivity_ViewBinding(InputFAQsWebviewActivity target) {
    // Uses the window's decor view as the search root, so ids are resolved across the whole
    // window; the layout must already be inflated or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputFAQsWebviewActivity_ViewBinding(final InputFAQsWebviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view is of
    // another type, and puts the quoted description in the message, so a layout change fails here
    // rather than later as a null field.
    target.webview = Utils.findRequiredViewAsType(source, R.id.activity_webview_activity_input_faqs, "field 'webview'", ObservableWebView.class);
    // Clickable views are found once as a plain View, then cast for the field and also given the
    // listener, so the field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.cancel_textview_activity_input_faqs, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_textview_activity_input_faqs, "field 'cancelTv'", AppCompatTextView.class);
    cancelTvView = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables, and hands
    // the clicked view on so the activity can tell the click sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_textview_activity_input_faqs, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_textview_activity_input_faqs, "field 'submitTv'", AppCompatTextView.class);
    submitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_textview_activity_input_faqs, "field 'titleTv'", AppCompatTextView.class);
    target.hideview = Utils.findRequiredViewAsType(source, R.id.bottom_view_activity_input_faqs, "field 'hideview'", LinearLayout.class);
    target.hide2view = Utils.findRequiredViewAsType(source, R.id.bottom2_view_activity_input_faqs, "field 'hide2view'", LinearLayout.class);
    target.bottom_view_no_name = Utils.findRequiredViewAsType(source, R.id.bottom_view_no_name, "field 'bottom_view_no_name'", LinearLayout.class);
    target.switch_button_no_name = Utils.findRequiredViewAsType(source, R.id.switch_button_no_name, "field 'switch_button_no_name'", Switch.class);
    view = Utils.findRequiredView(source, R.id.hide_image_activity_input_faqs, "field 'hideImg' and method 'onViewClicked'");
    target.hideImg = Utils.castView(view, R.id.hide_image_activity_input_faqs, "field 'hideImg'", AppCompatImageView.class);
    hideImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_activity_input_faqs, "field 'imageBtn' and method 'onViewClicked'");
    target.imageBtn = Utils.castView(view, R.id.image_activity_input_faqs, "field 'imageBtn'", AppCompatImageView.class);
    imageBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hintImgBtn = Utils.findRequiredViewAsType(source, R.id.hint_imageview_input_faqs, "field 'hintImgBtn'", AppCompatImageView.class);
    target.hintLayout = Utils.findRequiredViewAsType(source, R.id.hint_layout_input_faqs, "field 'hintLayout'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view_activity_input_faqs, "field 'rootView'", LinearLayout.class);
    target.webviewLayout = Utils.findRequiredViewAsType(source, R.id.layout_webview_activity_input_faqs, "field 'webviewLayout'", RelativeLayout.class);
    // Only a listener is attached here; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.hint_textview_input_faqs, "method 'onViewClicked'");
    hintTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputFAQsWebviewActivity target = this.target;
    // A second call fails fast instead of silently nulling an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer references the activity once unbind
    // returns.
    this.target = null;

    target.webview = null;
    target.cancelTv = null;
    target.submitTv = null;
    target.titleTv = null;
    target.hideview = null;
    target.hide2view = null;
    target.bottom_view_no_name = null;
    target.switch_button_no_name = null;
    target.hideImg = null;
    target.imageBtn = null;
    target.hintImgBtn = null;
    target.hintLayout = null;
    target.rootView = null;
    target.webviewLayout = null;

    // Detaching each listener drops the view's reference, through the anonymous listener, to the
    // activity.
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
    hideImgView.setOnClickListener(null);
    hideImgView = null;
    imageBtnView.setOnClickListener(null);
    imageBtnView = null;
    hintTextView.setOnClickListener(null);
    hintTextView = null;
  }
}

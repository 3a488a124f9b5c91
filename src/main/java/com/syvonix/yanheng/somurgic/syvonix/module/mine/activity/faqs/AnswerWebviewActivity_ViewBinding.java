/*
 * Binds the AnswerWebviewActivity layout: it looks up the web view, reply input, title and layout
 * containers, assigns them to the activity's fields, and attaches debounced click listeners. Four
 * views (back, share, send and name) all route to the single onViewClicked(View) method, which
 * receives the clicked view and has to tell them apart by id. tv_start and tv_share call their own
 * no-argument methods. Views with listeners are kept in private fields so unbind can detach them,
 * and unbind clears the activity's fields once.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.faqs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.view.ObservableWebView;

public class AnswerWebviewActivity_ViewBinding implements Unbinder {
  private AnswerWebviewActivity target;

  private View backView;

  private View shareView;

  private View sendView;

  private View nameView;

  private View tvStartView;

  private View tvShareView;

  @UiThread
  public AnswerWebviewActivity_ViewBinding(AnswerWebviewActivity target) {
    // The decor view is the search root, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerWebviewActivity_ViewBinding(final AnswerWebviewActivity target, View source) {
    this.target = target;

    View view;
    // The layout must hold an ObservableWebView at this id, not a plain WebView, or the type check
    // in findRequiredViewAsType throws.
    target.webview = Utils.findRequiredViewAsType(source, R.id.activity_webview_activity_answer, "field 'webview'", ObservableWebView.class);
    // The id spelling back_iamgeview_activity_answer must match the layout exactly; the
    // description string only feeds the exception message when the lookup fails.
    view = Utils.findRequiredView(source, R.id.back_iamgeview_activity_answer, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.back_iamgeview_activity_answer, "field 'backImageView'", AppCompatImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view p0 through so onViewClicked can switch on its id; the share,
        // send and name listeners below do the same.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_iamgeview_activity_answer, "field 'shareImageview' and method 'onViewClicked'");
    target.shareImageview = Utils.castView(view, R.id.share_iamgeview_activity_answer, "field 'shareImageview'", AppCompatImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // replyEdit is bound as a field only, with no listener, so unbind only nulls it and it has no
    // private view field here.
    target.replyEdit = Utils.findRequiredViewAsType(source, R.id.reply_edittext_activity_findarticale, "field 'replyEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_textview_activity_findarticale, "field 'sendTv' and method 'onViewClicked'");
    target.sendTv = Utils.castView(view, R.id.send_textview_activity_findarticale, "field 'sendTv'", AppCompatTextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.name_textview_activity_answer, "field 'nameTv' and method 'onViewClicked'");
    target.nameTv = Utils.castView(view, R.id.name_textview_activity_answer, "field 'nameTv'", AppCompatTextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.replyLayout = Utils.findRequiredViewAsType(source, R.id.bottom_input_layout, "field 'replyLayout'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_textview_activity_answer, "field 'titleTv'", AppCompatTextView.class);
    target.blankLayout = Utils.findRequiredViewAsType(source, R.id.blank_layout_activity_answer, "field 'blankLayout'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view_activity_answer, "field 'rootView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tv_start' and method 'setStartstatus'");
    // tv_start is cast to CheckBox, but its listener passes neither the view nor its checked
    // state; it only calls setStartstatus().
    target.tv_start = Utils.castView(view, R.id.tv_start, "field 'tv_start'", CheckBox.class);
    tvStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setStartstatus();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'sharedthis'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", ImageView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sharedthis();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerWebviewActivity target = this.target;
    // Clearing target first makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.backImageView = null;
    target.shareImageview = null;
    target.replyEdit = null;
    target.sendTv = null;
    target.nameTv = null;
    target.replyLayout = null;
    target.titleTv = null;
    target.blankLayout = null;
    target.rootView = null;
    target.tv_start = null;
    target.tv_share = null;

    // Each anonymous listener captures target, so the listeners are removed before the view fields
    // are dropped, and the views no longer reference the activity.
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    tvStartView.setOnClickListener(null);
    tvStartView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}

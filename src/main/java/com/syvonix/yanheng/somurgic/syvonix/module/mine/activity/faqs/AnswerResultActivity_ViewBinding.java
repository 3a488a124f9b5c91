/*
 * Connects the views of an AnswerResultActivity layout to its fields and click handlers. The
 * constructor looks up each view by id inside a source view, casts it to the field's type and
 * assigns it to the activity, then attaches debounced click listeners that call the activity's
 * share, save and share-target methods. The views that carry listeners are also kept in private
 * fields so that unbind can detach them. unbind clears the activity's fields and may run only once
 * per binding.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.faqs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class AnswerResultActivity_ViewBinding implements Unbinder {
  private AnswerResultActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the three view fields below follow
   * the same pattern.
   */
  private View shareBtnMeView;

  private View geneShareSaveImageView;

  private View geneShareWeChatView;

  private View geneShareWeChatCircleView;

  @UiThread
  public AnswerResultActivity_ViewBinding(AnswerResultActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerResultActivity_ViewBinding(final AnswerResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, so a layout change that drops one of these ids fails here rather than later.
    target.activityWebviewActivityAnswer = Utils.findRequiredViewAsType(source, R.id.activity_webview_activity_answer, "field 'activityWebviewActivityAnswer'", WebView.class);
    target.web_shared = Utils.findRequiredViewAsType(source, R.id.web_shared, "field 'web_shared'", WebView.class);
    target.restartAnswer = Utils.findRequiredViewAsType(source, R.id.restart_answer, "field 'restartAnswer'", TextView.class);
    target.answer_result_bottom_rl = Utils.findRequiredViewAsType(source, R.id.answer_result_bottom_rl, "field 'answer_result_bottom_rl'", RelativeLayout.class);
    target.rv_group = Utils.findRequiredViewAsType(source, R.id.rv_group, "field 'rv_group'", RelativeLayout.class);
    // share_btn_me needs both a field and a click handler, so the view is looked up once, cast for
    // the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.share_btn_me, "field 'share_btn_me' and method 'showShareDialog'");
    target.share_btn_me = Utils.castView(view, R.id.share_btn_me, "field 'share_btn_me'", ImageView.class);
    shareBtnMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showShareDialog();
      }
    });
    // tv_save has no field on the activity; only its listener is bound, and a click calls
    // requestPermission rather than a save method.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'requestPermission'");
    geneShareSaveImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestPermission();
      }
    });
    view = Utils.findRequiredView(source, R.id.weixin, "method 'shareWeChat'");
    geneShareWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareWeChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.weixin_more, "method 'shareWeChatCircle'");
    geneShareWeChatCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareWeChatCircle();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerResultActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityWebviewActivityAnswer = null;
    target.web_shared = null;
    target.restartAnswer = null;
    target.answer_result_bottom_rl = null;
    target.rv_group = null;
    target.share_btn_me = null;

    shareBtnMeView.setOnClickListener(null);
    shareBtnMeView = null;
    geneShareSaveImageView.setOnClickListener(null);
    geneShareSaveImageView = null;
    geneShareWeChatView.setOnClickListener(null);
    geneShareWeChatView = null;
    geneShareWeChatCircleView.setOnClickListener(null);
    geneShareWeChatCircleView = null;
  }
}

/*
 * Connects ExChangeSuccessActivity's @BindView fields and @OnClick methods to the views of its
 * layout. The constructor looks up six views by id, requires each to exist with the stated type,
 * and attaches debounced listeners to three of them. Two of those three also fill fields, while
 * the back icon is kept only here. unbind clears the six fields and the three listeners once and
 * throws if it is called again.
 */
package com.syvonix.yanheng.somurgic.ui.exchange.detailorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class ExChangeSuccessActivity_ViewBinding implements Unbinder {
  private ExChangeSuccessActivity target;

  private View activityBindConfirmView;

  private View tvViewVideoView;

  private View imCommentBackView;

  /**
   * Resolves ids against the window's decor view, so setContentView must come first;
   * ExChangeSuccessActivity calls ButterKnife.bind after it.
   */
  @UiThread
  public ExChangeSuccessActivity_ViewBinding(ExChangeSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExChangeSuccessActivity_ViewBinding(final ExChangeSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tv_add_jifen = Utils.findRequiredViewAsType(source, R.id.tv_add_jifen, "field 'tv_add_jifen'", TextView.class);
    // Looked up once as a View because the same view both fills activity_bind_confirm and receives
    // the click that runs toMyOrderActivity.
    view = Utils.findRequiredView(source, R.id.activity_bind_confirm, "field 'activity_bind_confirm' and method 'toMyOrderActivity'");
    target.activity_bind_confirm = Utils.castView(view, R.id.activity_bind_confirm, "field 'activity_bind_confirm'", TextView.class);
    activityBindConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMyOrderActivity();
      }
    });
    target.tv_success = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tv_success'", TextView.class);
    target.tv_success_content = Utils.findRequiredViewAsType(source, R.id.tv_success_content, "field 'tv_success_content'", TextView.class);
    target.tv_comment_title = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tv_comment_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_view_video, "field 'tv_view_video' and method 'toGoHomeActivity'");
    target.tv_view_video = Utils.castView(view, R.id.tv_view_video, "field 'tv_view_video'", TextView.class);
    tvViewVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toGoHomeActivity();
      }
    });
    // im_comment_back has no field on the activity, so imCommentBackView is the only reference and
    // is kept so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.im_comment_back, "method 'toGoHomeActivityFinish'");
    imCommentBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toGoHomeActivityFinish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExChangeSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_add_jifen = null;
    target.activity_bind_confirm = null;
    target.tv_success = null;
    target.tv_success_content = null;
    target.tv_comment_title = null;
    target.tv_view_video = null;

    // Removing each listener also releases the captured activity from views that may outlive this
    // binding.
    activityBindConfirmView.setOnClickListener(null);
    activityBindConfirmView = null;
    tvViewVideoView.setOnClickListener(null);
    tvViewVideoView = null;
    imCommentBackView.setOnClickListener(null);
    imCommentBackView = null;
  }
}

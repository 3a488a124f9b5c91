/*
 * Binds BindSuccessfulActivity's views through ButterKnife. Each required id is found under the
 * source root, and typed fields on the activity are filled. Clicks on four views all go to the
 * activity's onViewClicked(View), which tells them apart by the clicked view. Two of those views,
 * tv_view_video and subscribe_return_tv, have no activity field and exist here only to carry
 * listeners. unbind() nulls the activity's fields, then strips the four listeners, and rejects a
 * second call.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity;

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

public class BindSuccessfulActivity_ViewBinding implements Unbinder {
  private BindSuccessfulActivity target;

  private View activityBindBackClick;
  private View activityBindConfirmClick;
  private View tvViewVideoClick;
  private View subscribeReturnTvClick;

  @UiThread
  public BindSuccessfulActivity_ViewBinding(BindSuccessfulActivity target) {
    // The lookup root is the decor view, so this must be constructed after setContentView;
    // otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindSuccessfulActivity_ViewBinding(final BindSuccessfulActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_bind_back, "field 'activityBindBack' and method 'onViewClicked'");
    target.activityBindBack = Utils.castView(view, R.id.activity_bind_back, "field 'activityBindBack'", AppCompatImageView.class);
    activityBindBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Plain typed lookups with no listener, so unbind() only has to null these fields.
    target.activityBindText = Utils.findRequiredViewAsType(source, R.id.activity_bind_Text, "field 'activityBindText'", AppCompatTextView.class);
    target.activityBindTitle = Utils.findRequiredViewAsType(source, R.id.activity_bind_Title, "field 'activityBindTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_bind_confirm, "field 'activityBindConfirm' and method 'onViewClicked'");
    target.activityBindConfirm = Utils.castView(view, R.id.activity_bind_confirm, "field 'activityBindConfirm'", AppCompatTextView.class);
    activityBindConfirmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Method-only binding: the view is needed solely for its click, so the description names just
    // the method and no field is assigned.
    view = Utils.findRequiredView(source, R.id.tv_view_video, "method 'onViewClicked'");
    tvViewVideoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.subscribe_return_tv, "method 'onViewClicked'");
    subscribeReturnTvClick = view;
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
    BindSuccessfulActivity target = this.target;
    // Reading target into a local and nulling the field makes any later unbind() throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityBindBack = null;
    target.activityBindText = null;
    target.activityBindTitle = null;
    target.activityBindConfirm = null;

    // Listeners are removed because each anonymous listener holds the activity; views that outlive
    // the binding would otherwise keep it reachable.
    activityBindBackClick.setOnClickListener(null);
    activityBindBackClick = null;
    activityBindConfirmClick.setOnClickListener(null);
    activityBindConfirmClick = null;
    tvViewVideoClick.setOnClickListener(null);
    tvViewVideoClick = null;
    subscribeReturnTvClick.setOnClickListener(null);
    subscribeReturnTvClick = null;
  }
}

/*
 * Connects UserSettingActivity to its layout. The constructor looks up each required view under
 * the source view and stores the title, version, upload, account, exit and new-flag views into the
 * activity's fields. Clicks on upload, account, exit and the back button all go to the activity's
 * single onViewClicked. The clickable views are also kept here, so unbind can detach their
 * listeners before dropping every reference.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class UserSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private UserSettingActivity target;

  /**
   * Clickable views are held here as well as on the activity because the back button has no
   * activity field but still needs its listener removed in unbind.
   */
  private View view2131690386;

  private View view2131690385;

  private View view2131690387;

  private View view2131689774;

  @UiThread
  public UserSettingActivity_ViewBinding(UserSettingActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this runs or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSettingActivity_ViewBinding(final UserSettingActivity target, View source) {
    this.target = target;

    View view;
    target.layoutTitleTextTv = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'layoutTitleTextTv'", AppCompatTextView.class);
    target.activityUserSettingVersionCode = Utils.findRequiredViewAsType(source, R.id.activity_user_setting_version_code, "field 'activityUserSettingVersionCode'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.activity_user_setting_upload, "field 'activityUserSettingUpload' and method 'onViewClicked'");
    target.activityUserSettingUpload = Utils.castView(view, R.id.activity_user_setting_upload, "field 'activityUserSettingUpload'", RelativeLayout.class);
    view2131690386 = view;
    // Debouncing listeners suppress rapid repeat clicks. onViewClicked receives the clicked view
    // and must tell the four sources apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_user_setting_account, "field 'activityUserSettingAccount' and method 'onViewClicked'");
    target.activityUserSettingAccount = Utils.castView(view, R.id.activity_user_setting_account, "field 'activityUserSettingAccount'", RelativeLayout.class);
    view2131690385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_user_setting_exit, "field 'activityUserSettingExit' and method 'onViewClicked'");
    target.activityUserSettingExit = Utils.castView(view, R.id.activity_user_setting_exit, "field 'activityUserSettingExit'", RelativeLayout.class);
    view2131690387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activity_user_is_new = Utils.findRequiredViewAsType(source, R.id.activity_user_is_new, "field 'activity_user_is_new'", TextView.class);
    // The back button is bound for its click only; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.im_comment_back, "method 'onViewClicked'");
    view2131689774 = view;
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
    UserSettingActivity target = this.target;
    // A second call fails fast instead of clearing already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleTextTv = null;
    target.activityUserSettingVersionCode = null;
    target.activityUserSettingUpload = null;
    target.activityUserSettingAccount = null;
    target.activityUserSettingExit = null;
    target.activity_user_is_new = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // released activity.
    view2131690386.setOnClickListener(null);
    view2131690386 = null;
    view2131690385.setOnClickListener(null);
    view2131690385 = null;
    view2131690387.setOnClickListener(null);
    view2131690387 = null;
    view2131689774.setOnClickListener(null);
    view2131689774 = null;
  }
}

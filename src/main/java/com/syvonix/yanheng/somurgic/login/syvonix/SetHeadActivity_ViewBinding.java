/*
 * Binds a SetHeadActivity: finds the confirm button, the nickname field and three image views by
 * id, assigns them to the activity, and sends clicks on the button and all three images to the
 * single onViewClicked, which must tell them apart by the view it receives. The binding holds the
 * activity and the four clickable views until unbind. That method clears the activity's five
 * fields and the four listeners, and it rejects a second call.
 */
package com.syvonix.yanheng.somurgic.login.syvonix;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class SetHeadActivity_ViewBinding implements Unbinder {
  private SetHeadActivity target;

  /**
   * One field per clickable view, so unbind can detach each listener without going through the
   * activity.
   */
  private View viewAffirmButtonSethead;
  private View viewDefaultImageviewSethead;
  private View viewManImageviewSethead;
  private View viewWomanImageviewSethead;

  @UiThread
  public SetHeadActivity_ViewBinding(SetHeadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetHeadActivity_ViewBinding(final SetHeadActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.affirm_button_sethead, "field 'affirmBtn' and method 'onViewClicked'");
    target.affirmBtn = Utils.castView(view, R.id.affirm_button_sethead, "field 'affirmBtn'", AppCompatButton.class);
    viewAffirmButtonSethead = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // by posting to the main thread. A second click handled before that post runs is dropped, so
    // quick taps on the man and then the woman image run onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The nickname field has no click handler, so a typed lookup is all it needs.
    target.nicknameEdt = Utils.findRequiredViewAsType(source, R.id.nickname_edittext_sethead, "field 'nicknameEdt'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.default_imageview_sethead, "field 'defaultImgView' and method 'onViewClicked'");
    target.defaultImgView = Utils.castView(view, R.id.default_imageview_sethead, "field 'defaultImgView'", AppCompatImageView.class);
    viewDefaultImageviewSethead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.man_imageview_sethead, "field 'manImgView' and method 'onViewClicked'");
    target.manImgView = Utils.castView(view, R.id.man_imageview_sethead, "field 'manImgView'", AppCompatImageView.class);
    viewManImageviewSethead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.woman_imageview_sethead, "field 'womanImgView' and method 'onViewClicked'");
    target.womanImgView = Utils.castView(view, R.id.woman_imageview_sethead, "field 'womanImgView'", AppCompatImageView.class);
    viewWomanImageviewSethead = view;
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
    SetHeadActivity target = this.target;
    // A null target means unbind already ran; nulling it before the other steps makes any repeat
    // call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.affirmBtn = null;
    target.nicknameEdt = null;
    target.defaultImgView = null;
    target.manImgView = null;
    target.womanImgView = null;

    // Removing each listener drops its captured reference to the activity.
    viewAffirmButtonSethead.setOnClickListener(null);
    viewAffirmButtonSethead = null;
    viewDefaultImageviewSethead.setOnClickListener(null);
    viewDefaultImageviewSethead = null;
    viewManImageviewSethead.setOnClickListener(null);
    viewManImageviewSethead = null;
    viewWomanImageviewSethead.setOnClickListener(null);
    viewWomanImageviewSethead = null;
  }
}

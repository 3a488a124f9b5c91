/*
 * Connects the five views of an authorization list row to the fields of
 * AuthorityDialogAdapter.ViewHolder, and clears those fields again on unbind. The constructor
 * fills the fields once from the row's root view, and unbind may run only once per binding.
 */
package com.syvonix.yanheng.somurgic.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class AuthorityDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AuthorityDialogAdapter.ViewHolder target;

  @UiThread
  public AuthorityDialogAdapter$ViewHolder_ViewBinding(AuthorityDialogAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id in the row layout and casts it to the field's type; the
    // string names the field in the failure message.
    target.headImageView = Utils.findRequiredViewAsType(source, R.id.head_imageview_dialogauthority, "field 'headImageView'", AppCompatImageView.class);
    target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.name_textview_dialogauthority, "field 'nicknameTv'", AppCompatTextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.samplenumber_textview_dialogauthority, "field 'numberTv'", AppCompatTextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_checkbox_dialogauthority, "field 'checkBox'", CheckBox.class);
    target.coveringLayout = Utils.findRequiredViewAsType(source, R.id.covering_linelayout_dialogauthority, "field 'coveringLayout'", LinearLayout.class);
  }

  /**
   * Clears the holder's view fields so the holder no longer references the row views; a second
   * call finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    AuthorityDialogAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.headImageView = null;
    target.nicknameTv = null;
    target.numberTv = null;
    target.checkBox = null;
    target.coveringLayout = null;
  }
}

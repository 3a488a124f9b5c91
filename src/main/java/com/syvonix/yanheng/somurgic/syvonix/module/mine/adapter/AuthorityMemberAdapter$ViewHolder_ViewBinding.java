/*
 * Binds the five view fields of an AuthorityMemberAdapter.ViewHolder to the views of one row, then
 * clears them again. The constructor looks up each view by id and casts it, and unbind() nulls
 * both the stored holder and its fields, so unbind can run only once per binding.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class AuthorityMemberAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled; unbind() sets this to null to mark the binding as cleared.
   */
  private AuthorityMemberAdapter.ViewHolder target;

  @UiThread
  public AuthorityMemberAdapter$ViewHolder_ViewBinding(AuthorityMemberAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: ButterKnife's Utils throws, naming the field in the message, when
    // the id is missing or the view has another type.
    target.headImageView = Utils.findRequiredViewAsType(source, R.id.head_imageview_itemmyauthoritymember, "field 'headImageView'", AppCompatImageView.class);
    target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.name_textview_itemmyauthoritymember, "field 'nicknameTv'", AppCompatTextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.samplename_textview_itemmyauthoritymember, "field 'nameTv'", AppCompatTextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_textview_itemmyauthoritymember, "field 'numberTv'", AppCompatTextView.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_textview_itemmyauthoritymember, "field 'cancelTv'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorityMemberAdapter.ViewHolder target = this.target;
    // A second call finds the target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImageView = null;
    target.nicknameTv = null;
    target.nameTv = null;
    target.numberTv = null;
    target.cancelTv = null;
  }
}

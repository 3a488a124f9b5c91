/*
 * Binds the four child views of a NoNetworkView to its fields by id, and clears them again in
 * unbind. The one-argument constructor searches the view itself, which works because NoNetworkView
 * inflates its layout into itself before binding.
 */
package com.syvonix.yanheng.somurgic.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class NoNetworkView_ViewBinding implements Unbinder {
  private NoNetworkView target;

  @UiThread
  public NoNetworkView_ViewBinding(NoNetworkView target) {
    this(target, target);
  }

  @UiThread
  public NoNetworkView_ViewBinding(NoNetworkView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all four views with matching types.
    target.newWorkTitle = Utils.findRequiredViewAsType(source, R.id.newWork_Title, "field 'newWorkTitle'", AppCompatTextView.class);
    target.imageNotnet = Utils.findRequiredViewAsType(source, R.id.image_notnet, "field 'imageNotnet'", AppCompatImageView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", AppCompatTextView.class);
    target.btnRefresh = Utils.findRequiredViewAsType(source, R.id.btn_Refresh, "field 'btnRefresh'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoNetworkView target = this.target;
    // unbind may run only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newWorkTitle = null;
    target.imageNotnet = null;
    target.txtContent = null;
    target.btnRefresh = null;
  }
}

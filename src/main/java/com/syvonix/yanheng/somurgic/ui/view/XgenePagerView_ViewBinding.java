/*
 * Binds the image and title views of XgenePagerView by id under source, throwing if either is
 * missing or of the wrong type. unbind clears both fields and throws on a second call.
 */
package com.syvonix.yanheng.somurgic.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class XgenePagerView_ViewBinding implements Unbinder {
  private XgenePagerView target;

  @UiThread
  public XgenePagerView_ViewBinding(XgenePagerView target) {
    // Uses the item as its own search root, since it has already inflated its children.
    this(target, target);
  }

  @UiThread
  public XgenePagerView_ViewBinding(XgenePagerView target, View source) {
    this.target = target;

    target.im_viewpager = Utils.findRequiredViewAsType(source, R.id.im_viewpager, "field 'im_viewpager'", ImageView.class);
    target.tv_one_name = Utils.findRequiredViewAsType(source, R.id.tv_one_name, "field 'tv_one_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XgenePagerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_viewpager = null;
    target.tv_one_name = null;
  }
}

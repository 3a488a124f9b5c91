/*
 * Binds the back image, title text and right image of a TitleBar to its fields by id, searching
 * the bar itself when given only the target. unbind nulls those fields and throws if it is called
 * a second time.
 */
package com.syvonix.yanheng.somurgic.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class TitleBar_ViewBinding implements Unbinder {
  private TitleBar target;

  @UiThread
  public TitleBar_ViewBinding(TitleBar target) {
    this(target, target);
  }

  @UiThread
  public TitleBar_ViewBinding(TitleBar target, View source) {
    this.target = target;

    // Throws if an id is missing from source or its view is not the expected ImageView or TextView
    // type.
    target.backIma = Utils.findRequiredViewAsType(source, R.id.back_ima, "field 'backIma'", ImageView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.rightIma = Utils.findRequiredViewAsType(source, R.id.right_ima, "field 'rightIma'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TitleBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIma = null;
    target.titleTxt = null;
    target.rightIma = null;
  }
}

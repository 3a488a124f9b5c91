/*
 * Binds and releases the bind_wechat TextView of BindPayAccountActivity. The one-argument
 * constructor searches the activity's decor view, and the lookup throws if the view is missing or
 * is not a TextView. unbind clears the field and throws if it is called a second time.
 */
package com.syvonix.yanheng.somurgic.ui.withdraw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class BindPayAccountActivity_ViewBinding implements Unbinder {
  private BindPayAccountActivity target;

  @UiThread
  public BindPayAccountActivity_ViewBinding(BindPayAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPayAccountActivity_ViewBinding(BindPayAccountActivity target, View source) {
    this.target = target;

    target.bind_wechat = Utils.findRequiredViewAsType(source, R.id.bind_wechat, "field 'bind_wechat'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPayAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bind_wechat = null;
  }
}

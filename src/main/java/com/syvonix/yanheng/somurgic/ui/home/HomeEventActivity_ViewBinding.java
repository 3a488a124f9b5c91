/*
 * Assigns the two view fields of HomeEventActivity by id from a root view, and sets them back to
 * null in unbind. The one-argument constructor uses the activity's decor view as that root.
 */
package com.syvonix.yanheng.somurgic.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class HomeEventActivity_ViewBinding implements Unbinder {
  private HomeEventActivity target;

  @UiThread
  public HomeEventActivity_ViewBinding(HomeEventActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeEventActivity_ViewBinding(HomeEventActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not the given class, and
    // the quoted text names the field in that error.
    target.home_event_wv = Utils.findRequiredViewAsType(source, R.id.home_event_wv, "field 'home_event_wv'", WebView.class);
    target.home_event_tv = Utils.findRequiredViewAsType(source, R.id.home_event_tv, "field 'home_event_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeEventActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home_event_wv = null;
    target.home_event_tv = null;
  }
}

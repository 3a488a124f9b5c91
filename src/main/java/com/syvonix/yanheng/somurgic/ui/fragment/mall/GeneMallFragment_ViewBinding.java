/*
 * Attaches GeneMallFragment's webView field to the ObservableWebView found under id
 * web_around_shop in source, failing if it is missing. unbind() nulls the field again; calling it
 * a second time throws, because the target reference is cleared first.
 */
package com.syvonix.yanheng.somurgic.ui.fragment.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.view.ObservableWebView;

public class GeneMallFragment_ViewBinding implements Unbinder {
  private GeneMallFragment target;

  @UiThread
  public GeneMallFragment_ViewBinding(GeneMallFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_around_shop, "field 'webView'", ObservableWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneMallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}

/*
 * Binding class that fills the activity's view fields from its view tree and routes back-image
 * clicks to onViewClicked; unbind undoes this. The one-argument constructor searches the window's
 * decor view, and each required lookup fails when its id is absent from the layout.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.collector;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.view.ObservableWebView;

public class HealthPMQWebviewActivity_ViewBinding implements Unbinder {
  private HealthPMQWebviewActivity target;

  /**
   * Kept so unbind can detach the click listener from the back image view.
   */
  private View view2131690411;

  @UiThread
  public HealthPMQWebviewActivity_ViewBinding(HealthPMQWebviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthPMQWebviewActivity_ViewBinding(final HealthPMQWebviewActivity target, View source) {
    this.target = target;

    View view;
    target.webview = Utils.findRequiredViewAsType(source, R.id.activity_webview_activity_health_pmq, "field 'webview'", ObservableWebView.class);
    view = Utils.findRequiredView(source, R.id.back_iamgeview_activity_health_pmq, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.back_iamgeview_activity_health_pmq, "field 'backImageView'", AppCompatImageView.class);
    view2131690411 = view;
    // The debouncing listener drops clicks that arrive in quick succession, ahead of the
    // fast-click check that onViewClicked also makes.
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
    HealthPMQWebviewActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.backImageView = null;

    view2131690411.setOnClickListener(null);
    view2131690411 = null;
  }
}

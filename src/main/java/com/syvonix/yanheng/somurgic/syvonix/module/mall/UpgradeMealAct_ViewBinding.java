/*
 * Assigns the four views of the upgrade page layout to the activity's fields and clears them again
 * in unbind. No listeners are attached here, so unbind only nulls fields. Each lookup throws if
 * its id is missing from the layout or if the view found there has another type.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.widget.NoNetworkView;
import com.syvonix.yanheng.somurgic.widget.TitleBar;

public class UpgradeMealAct_ViewBinding implements Unbinder {
  private UpgradeMealAct target;

  @UiThread
  public UpgradeMealAct_ViewBinding(UpgradeMealAct target) {
    // Searches the whole window from the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpgradeMealAct_ViewBinding(UpgradeMealAct target, View source) {
    this.target = target;

    target.infoTitle = Utils.findRequiredViewAsType(source, R.id.info_title, "field 'infoTitle'", TitleBar.class);
    target.infoProgressbar = Utils.findRequiredViewAsType(source, R.id.info_progressbar, "field 'infoProgressbar'", ProgressBar.class);
    target.webInfo = Utils.findRequiredViewAsType(source, R.id.web_info, "field 'webInfo'", WebView.class);
    target.infoNetwork = Utils.findRequiredViewAsType(source, R.id.info_network, "field 'infoNetwork'", NoNetworkView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradeMealAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that a second unbind throws.
    this.target = null;

    target.infoTitle = null;
    target.infoProgressbar = null;
    target.webInfo = null;
    target.infoNetwork = null;
  }
}

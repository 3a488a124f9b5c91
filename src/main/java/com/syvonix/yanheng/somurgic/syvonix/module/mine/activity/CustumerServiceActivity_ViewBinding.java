/*
 * Assigns the three clickable rows of CustumerServiceActivity from the layout by id and clears
 * them in unbind. A second call to unbind throws.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class CustumerServiceActivity_ViewBinding implements Unbinder {
  private CustumerServiceActivity target;

  @UiThread
  public CustumerServiceActivity_ViewBinding(CustumerServiceActivity target) {
    // The decor view is the root searched for the rows, so the layout must already be set on the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustumerServiceActivity_ViewBinding(CustumerServiceActivity target, View source) {
    this.target = target;

    target.lvCustomer = Utils.findRequiredViewAsType(source, R.id.lv_customer, "field 'lvCustomer'", LinearLayout.class);
    target.lvHelp = Utils.findRequiredViewAsType(source, R.id.lv_help, "field 'lvHelp'", LinearLayout.class);
    target.lv_help_contract = Utils.findRequiredViewAsType(source, R.id.lv_help_contract, "field 'lv_help_contract'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustumerServiceActivity target = this.target;
    // A null target means unbind already ran, and that case is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvCustomer = null;
    target.lvHelp = null;
    target.lv_help_contract = null;
  }
}

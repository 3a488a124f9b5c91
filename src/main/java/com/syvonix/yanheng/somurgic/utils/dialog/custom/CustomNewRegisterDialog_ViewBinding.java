/*
 * Connects a CustomNewRegisterDialog to its layout. It fills tv_register_content and iv_register,
 * sends clicks on iv_register to register and clicks on iv_finish to dimissDialog, and unbind
 * undoes all of this once.
 */
package com.syvonix.yanheng.somurgic.utils.dialog.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class CustomNewRegisterDialog_ViewBinding implements Unbinder {
  private CustomNewRegisterDialog target;

  private View view2131690581;

  private View view2131690580;

  @UiThread
  public CustomNewRegisterDialog_ViewBinding(CustomNewRegisterDialog target, View source) {
    this.target = target;

    View view;
    target.tv_register_content = Utils.findRequiredViewAsType(source, R.id.tv_register_content, "field 'tv_register_content'", TextView.class);
    // The register view is looked up once and used both as the iv_register field, after castView
    // checks it is an ImageView, and as the click target.
    view = Utils.findRequiredView(source, R.id.iv_register, "field 'iv_register' and method 'register'");
    target.iv_register = Utils.castView(view, R.id.iv_register, "field 'iv_register'", ImageView.class);
    view2131690581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the constructor parameter captured by the listener, not the field, so it keeps
        // working after unbind nulls the field until the listener itself is removed.
        target.register();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'dimissDialog'");
    view2131690580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dimissDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomNewRegisterDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_register_content = null;
    target.iv_register = null;

    // Removing the listeners drops the references they hold to the dialog object.
    view2131690581.setOnClickListener(null);
    view2131690581 = null;
    view2131690580.setOnClickListener(null);
    view2131690580 = null;
  }
}

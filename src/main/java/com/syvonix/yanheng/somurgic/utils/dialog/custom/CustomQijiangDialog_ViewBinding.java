/*
 * Connects a CustomQijiangDialog to its layout. The constructor fills imageView and ll_group_items
 * and wires clicks on im_dismiss to dimissDialog and on tv_see_all to toSeeAll, and unbind
 * reverses this.
 */
package com.syvonix.yanheng.somurgic.utils.dialog.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class CustomQijiangDialog_ViewBinding implements Unbinder {
  private CustomQijiangDialog target;

  private View view2131690594;

  private View view2131690592;

  @UiThread
  public CustomQijiangDialog_ViewBinding(CustomQijiangDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id or the view has another type, so a
    // layout change fails at bind time rather than later.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.im_dialog_title, "field 'imageView'", ImageView.class);
    target.ll_group_items = Utils.findRequiredViewAsType(source, R.id.ll_group_items, "field 'll_group_items'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.im_dismiss, "method 'dimissDialog'");
    view2131690594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dimissDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see_all, "method 'toSeeAll'");
    view2131690592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSeeAll();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomQijiangDialog target = this.target;
    // A second unbind call fails here. Nulling the field first and clearing through the local copy
    // leaves no path back to the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.ll_group_items = null;

    // The listeners capture the target directly, so they must be removed for the views to stop
    // calling into it.
    view2131690594.setOnClickListener(null);
    view2131690594 = null;
    view2131690592.setOnClickListener(null);
    view2131690592 = null;
  }
}

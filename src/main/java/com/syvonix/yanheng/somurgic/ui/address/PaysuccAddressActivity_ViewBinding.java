/*
 * Connects PaysuccAddressActivity's annotated fields and click methods to views in its layout, and
 * clears them again. The one-argument constructor uses the window's decor view as the root. The
 * two-argument constructor finds each view by id, stores it in the activity's field and attaches
 * click listeners that call finishThis, switchAddress, isChildrenCount (for both minus and plus)
 * and submitAddressAndChildren. Each view with a listener is also kept in a field here so unbind
 * can detach it. unbind nulls the activity fields, removes the listeners and can run only once.
 */
package com.syvonix.yanheng.somurgic.ui.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class PaysuccAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private PaysuccAddressActivity target;

  /**
   * These five fields hold the views that have click listeners, kept only so unbind can remove
   * those listeners.
   */
  private View view2131689774;

  private View view2131690919;

  private View view2131689943;

  private View view2131689945;

  private View view2131690918;

  @UiThread
  public PaysuccAddressActivity_ViewBinding(PaysuccAddressActivity target) {
    // The decor view holds the activity's content only after setContentView; the activity binds
    // right after that call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaysuccAddressActivity_ViewBinding(final PaysuccAddressActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException when the id is not in the layout, which
    // surfaces a layout mismatch at bind time rather than as a later NullPointerException.
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_comment_white_title, "field 'textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_comment_back, "field 'im_comment_back' and method 'finishThis'");
    // One lookup serves both the field and the click listener; castView throws if the view is not
    // an ImageView.
    target.im_comment_back = Utils.castView(view, R.id.im_comment_back, "field 'im_comment_back'", ImageView.class);
    view2131689774 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one's handling is
    // released on the next main-thread loop, so a double tap does not finish the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
    target.tv_desription = Utils.findRequiredViewAsType(source, R.id.tv_desription, "field 'tv_desription'", TextView.class);
    target.tv_desription_content = Utils.findRequiredViewAsType(source, R.id.tv_desription_content, "field 'tv_desription_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_has_address, "field 'll_has_address' and method 'switchAddress'");
    target.ll_has_address = Utils.castView(view, R.id.ll_has_address, "field 'll_has_address'", LinearLayout.class);
    view2131690919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchAddress();
      }
    });
    target.tv_address_name = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tv_address_name'", TextView.class);
    target.tv_address_phone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'tv_address_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_address_d = Utils.findRequiredViewAsType(source, R.id.tv_address_d, "field 'tv_address_d'", TextView.class);
    target.childSwitch = Utils.findRequiredViewAsType(source, R.id.child_switch_fillorder, "field 'childSwitch'", Switch.class);
    target.childNumLayout = Utils.findRequiredViewAsType(source, R.id.childnum_layout_fillorder, "field 'childNumLayout'", RelativeLayout.class);
    target.fragement_fillorder = Utils.findRequiredViewAsType(source, R.id.fragement_fillorder, "field 'fragement_fillorder'", FrameLayout.class);
    target.activityFillOrderBuyNum2 = Utils.findRequiredViewAsType(source, R.id.activity_fillOrder_buyNum2, "field 'activityFillOrderBuyNum2'", TextView.class);
    target.rv_shizi = Utils.findRequiredViewAsType(source, R.id.rv_shizi, "field 'rv_shizi'", RelativeLayout.class);
    target.ll_has_children = Utils.findRequiredViewAsType(source, R.id.ll_has_children, "field 'll_has_children'", LinearLayout.class);
    // The minus button has no activity field; it is looked up only to attach the shared count
    // handler.
    view = Utils.findRequiredView(source, R.id.activity_fillOrder_minus2, "method 'isChildrenCount'");
    view2131689943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so isChildrenCount can tell minus from plus by its id.
        target.isChildrenCount(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_fillOrder_Add2, "method 'isChildrenCount'");
    view2131689945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isChildrenCount(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_address, "method 'submitAddressAndChildren'");
    view2131690918 = view;
    // Debouncing here also stops a quick double tap from sending the submit request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitAddressAndChildren();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaysuccAddressActivity target = this.target;
    // Calling unbind a second time is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views; after this the activity's
    // bound fields are null.
    target.textView = null;
    target.im_comment_back = null;
    target.tv_desription = null;
    target.tv_desription_content = null;
    target.ll_has_address = null;
    target.tv_address_name = null;
    target.tv_address_phone = null;
    target.tv_address = null;
    target.tv_address_d = null;
    target.childSwitch = null;
    target.childNumLayout = null;
    target.fragement_fillorder = null;
    target.activityFillOrderBuyNum2 = null;
    target.rv_shizi = null;
    target.ll_has_children = null;

    // Removing the listeners stops the views from calling back into an activity that has been
    // unbound.
    view2131689774.setOnClickListener(null);
    view2131689774 = null;
    view2131690919.setOnClickListener(null);
    view2131690919 = null;
    view2131689943.setOnClickListener(null);
    view2131689943 = null;
    view2131689945.setOnClickListener(null);
    view2131689945 = null;
    view2131690918.setOnClickListener(null);
    view2131690918 = null;
  }
}

/*
 * Connects each bound view field of FillOrderInputReceiverFragment to the view with the matching
 * id in the layout passed as source, and unbind disconnects them again. ButterKnife.bind in the
 * fragment creates this binding with the inflated root view.
 */
package com.syvonix.yanheng.somurgic.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class FillOrderInputReceiverFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which clears it so that a second unbind can be detected.
   */
  private FillOrderInputReceiverFragment target;

  @UiThread
  public FillOrderInputReceiverFragment_ViewBinding(FillOrderInputReceiverFragment target,
      View source) {
    this.target = target;

    // Each lookup fails with the given field description if the id is missing from source or the
    // view has another type, so the layout must contain every one of these ids.
    target.activityFillOrderName = Utils.findRequiredViewAsType(source, R.id.activity_fillOrder_name, "field 'activityFillOrderName'", AppCompatTextView.class);
    target.activityFillOrderInputName = Utils.findRequiredViewAsType(source, R.id.activity_fillOrder_inputName, "field 'activityFillOrderInputName'", AppCompatEditText.class);
    target.activityFillOrderPhone = Utils.findRequiredViewAsType(source, R.id.activity_fillOrder_phone, "field 'activityFillOrderPhone'", AppCompatTextView.class);
    target.activityFillOrderInputPhone = Utils.findRequiredViewAsType(source, R.id.activity_fillOrder_inputPhone, "field 'activityFillOrderInputPhone'", AppCompatEditText.class);
    target.activityFillOrderAddress = Utils.findRequiredViewAsType(source, R.id.activity_fillOrder_address, "field 'activityFillOrderAddress'", AppCompatTextView.class);
    target.activityFillOrderInputAddress = Utils.findRequiredViewAsType(source, R.id.activity_fillOrder_inputAddress, "field 'activityFillOrderInputAddress'", AppCompatEditText.class);
    target.activityFillOrderDetailedAddress = Utils.findRequiredViewAsType(source, R.id.activity_fillOrder_detailedAddress, "field 'activityFillOrderDetailedAddress'", AppCompatTextView.class);
    target.activityFillOrderInputDetailedAddress = Utils.findRequiredViewAsType(source, R.id.activity_fillOrder_inputDetailedAddress, "field 'activityFillOrderInputDetailedAddress'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FillOrderInputReceiverFragment target = this.target;
    // Unbinding works only once; a second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access to these views through the fragment finds null.
    target.activityFillOrderName = null;
    target.activityFillOrderInputName = null;
    target.activityFillOrderPhone = null;
    target.activityFillOrderInputPhone = null;
    target.activityFillOrderAddress = null;
    target.activityFillOrderInputAddress = null;
    target.activityFillOrderDetailedAddress = null;
    target.activityFillOrderInputDetailedAddress = null;
  }
}

/*
 * Connects the fragment's three annotated view fields to the views in its inflated layout, and
 * later nulls them again. The constructor fills the fields in one pass, and unbind may run only
 * once per binding.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.collector;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class BindCollectorThreeFragment_ViewBinding implements Unbinder {
  private BindCollectorThreeFragment target;

  @UiThread
  public BindCollectorThreeFragment_ViewBinding(BindCollectorThreeFragment target,
                                                View view) {
    this.target = target;
      // findRequiredViewAsType fails if the id is missing or has the wrong view type; the quoted
      // field name labels that error.
      target.familynameEdt = Utils.findRequiredViewAsType(view,
              R.id.edittext_fcb_three_familyname, "field 'familynameEdt'", EditText.class);
      target.havefamilynameTv =
              Utils.findRequiredViewAsType(view, R.id.textview_fcb_three_havefamilyname,
                      "field 'havefamilynameTv'", AppCompatTextView.class);
      target.nofamilynameTv =
              Utils.findRequiredViewAsType(view, R.id.textview_fcb_three_nofamilyname,
                      "field 'nofamilynameTv'", AppCompatTextView.class);

  }

  @CallSuper
  public void unbind() {
    BindCollectorThreeFragment target = this.target;
    // A second unbind call throws, because the target was already dropped on the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.familynameEdt = null;
    target.havefamilynameTv = null;
    target.nofamilynameTv = null;

  }
}

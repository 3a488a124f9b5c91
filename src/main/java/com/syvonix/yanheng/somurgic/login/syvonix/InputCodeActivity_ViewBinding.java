/*
 * Looks up the code-entry view, the resend button and the phone text view in an
 * InputCodeActivity's view tree, stores them in the activity's fields and routes resend clicks to
 * its onViewClicked. The constructor does every lookup at once and throws if an id is missing or
 * holds the wrong type. Later, unbind nulls those fields and detaches the listener, and it may run
 * only once.
 */
package com.syvonix.yanheng.somurgic.login.syvonix;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.view.IdentifyingCodeView;

public class InputCodeActivity_ViewBinding implements Unbinder {
  private InputCodeActivity target;

  /**
   * Kept apart from target.resendTextView so unbind can still reach the view to remove its
   * listener after the activity's fields are cleared.
   */
  private View viewResendTextviewLogininputcode;

  @UiThread
  public InputCodeActivity_ViewBinding(InputCodeActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputCodeActivity_ViewBinding(final InputCodeActivity target, View source) {
    this.target = target;

    View view;
    target.identifyingCodeView = Utils.findRequiredViewAsType(source, R.id.identifyingcodeview_logininputcode, "field 'identifyingCodeView'", IdentifyingCodeView.class);
    view = Utils.findRequiredView(source, R.id.resend_textview_logininputcode, "field 'resendTextView' and method 'onViewClicked'");
    target.resendTextView = Utils.castView(view, R.id.resend_textview_logininputcode, "field 'resendTextView'", AppCompatButton.class);
    viewResendTextviewLogininputcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneTextView = Utils.findRequiredViewAsType(source, R.id.phone_button_logininputcode, "field 'phoneTextView'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.identifyingCodeView = null;
    target.resendTextView = null;
    target.phoneTextView = null;

    viewResendTextviewLogininputcode.setOnClickListener(null);
    viewResendTextviewLogininputcode = null;
  }
}

/*
 * Connects MailingAddressActivity's annotated fields and click handler to the views of its layout.
 * The constructor looks up each view by id and assigns it to the matching target field. It
 * attaches a debouncing click listener to the back image and the confirm button, and both
 * listeners forward to onViewClicked. unbind reverses this by clearing every field and both
 * listeners, and may run only once.
 */
package com.syvonix.yanheng.somurgic.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class MailingAddressActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; set back to null by unbind so a second unbind is
   * detected.
   */
  private MailingAddressActivity target;

  /**
   * Kept so unbind can remove the back image's click listener.
   */
  private View activityMailingBackView;

  /**
   * Kept so unbind can remove the confirm button's click listener.
   */
  private View activityMailingSureView;

  @UiThread
  public MailingAddressActivity_ViewBinding(MailingAddressActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MailingAddressActivity_ViewBinding(final MailingAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.activity_mailing_back, "field 'activityMailingBack' and method 'onViewClicked'");
    // castView checks the type, so a layout with a different view class here fails at bind time.
    target.activityMailingBack = Utils.castView(view, R.id.activity_mailing_back, "field 'activityMailingBack'", AppCompatImageView.class);
    activityMailingBackView = view;
    // DebouncingOnClickListener passes only one click through when several arrive together, and
    // that click goes to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each required lookup fails at once if the layout lacks the id or uses another view type.
    target.activityBindTitle = Utils.findRequiredViewAsType(source, R.id.activity_bind_Title, "field 'activityBindTitle'", RelativeLayout.class);
    target.activityMailingName = Utils.findRequiredViewAsType(source, R.id.activity_mailing_name, "field 'activityMailingName'", AppCompatTextView.class);
    target.activityMailingEditTextName = Utils.findRequiredViewAsType(source, R.id.activity_mailing_editText_Name, "field 'activityMailingEditTextName'", AppCompatEditText.class);
    target.activityMailingPhone = Utils.findRequiredViewAsType(source, R.id.activity_mailing_phone, "field 'activityMailingPhone'", AppCompatTextView.class);
    target.activityMailingEditTextPhone = Utils.findRequiredViewAsType(source, R.id.activity_mailing_editText_phone, "field 'activityMailingEditTextPhone'", AppCompatEditText.class);
    target.activityMailingProvince = Utils.findRequiredViewAsType(source, R.id.activity_mailing_province, "field 'activityMailingProvince'", AppCompatTextView.class);
    target.activityMailingEditTextProvince = Utils.findRequiredViewAsType(source, R.id.activity_mailing_editText_province, "field 'activityMailingEditTextProvince'", AppCompatEditText.class);
    target.activityMailingCity = Utils.findRequiredViewAsType(source, R.id.activity_mailing_city, "field 'activityMailingCity'", AppCompatTextView.class);
    target.activityMailingEditTextCity = Utils.findRequiredViewAsType(source, R.id.activity_mailing_editText_city, "field 'activityMailingEditTextCity'", AppCompatEditText.class);
    target.activityMailingAddress = Utils.findRequiredViewAsType(source, R.id.activity_mailing_address, "field 'activityMailingAddress'", AppCompatTextView.class);
    target.activityMailingEditTextAddress = Utils.findRequiredViewAsType(source, R.id.activity_mailing_editText_address, "field 'activityMailingEditTextAddress'", AppCompatEditText.class);
    // The confirm button reuses the local view variable, bound the same way as the back image.
    view = Utils.findRequiredView(source, R.id.activity_mailing_sure, "field 'activityMailingSure' and method 'onViewClicked'");
    target.activityMailingSure = Utils.castView(view, R.id.activity_mailing_sure, "field 'activityMailingSure'", AppCompatButton.class);
    activityMailingSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityMailingProvinceSpinner = Utils.findRequiredViewAsType(source, R.id.activity_mailing_province_Spinner, "field 'activityMailingProvinceSpinner'", Spinner.class);
    target.activityMailingCitySpinner = Utils.findRequiredViewAsType(source, R.id.activity_mailing_city_Spinner, "field 'activityMailingCitySpinner'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MailingAddressActivity target = this.target;
    // A second unbind throws instead of running on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as used.
    this.target = null;

    // Nulling the fields releases the views held by the activity.
    target.activityMailingBack = null;
    target.activityBindTitle = null;
    target.activityMailingName = null;
    target.activityMailingEditTextName = null;
    target.activityMailingPhone = null;
    target.activityMailingEditTextPhone = null;
    target.activityMailingProvince = null;
    target.activityMailingEditTextProvince = null;
    target.activityMailingCity = null;
    target.activityMailingEditTextCity = null;
    target.activityMailingAddress = null;
    target.activityMailingEditTextAddress = null;
    target.activityMailingSure = null;
    target.activityMailingProvinceSpinner = null;
    target.activityMailingCitySpinner = null;

    // Removing the listeners stops clicks from reaching onViewClicked after unbinding.
    activityMailingBackView.setOnClickListener(null);
    activityMailingBackView = null;
    activityMailingSureView.setOnClickListener(null);
    activityMailingSureView = null;
  }
}

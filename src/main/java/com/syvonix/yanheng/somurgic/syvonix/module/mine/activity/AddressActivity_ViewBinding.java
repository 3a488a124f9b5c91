/*
 * Binds AddressActivity's address form views into its fields and wires the back icon, the address
 * input and the confirm button to its onViewClicked handler. The two-argument constructor looks up
 * each id under the given root, casts it to the declared widget type and assigns it. The
 * one-argument form uses the activity window's decor view as that root. Each clickable view is
 * also kept in a private field so that unbind can later detach its listener. unbind clears the
 * target's view fields and those kept views, and it throws if it is called a second time.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class AddressActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private AddressActivity target;

  /**
   * Keeps the back icon so unbind can remove its click listener; the next two fields do the same
   * for the address input and the confirm button.
   */
  private View view2131689632;

  private View view2131689635;

  private View view2131689639;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    // Every id is searched in the whole window, so the content view must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, quoting this description. The view is cast in a
    // separate step because it is also given a listener.
    view = Utils.findRequiredView(source, R.id.activity_address_back, "field 'activityAddressBack' and method 'onViewClicked'");
    target.activityAddressBack = Utils.castView(view, R.id.activity_address_back, "field 'activityAddressBack'", AppCompatImageView.class);
    view2131689632 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.activityAddressName = Utils.findRequiredViewAsType(source, R.id.activity_address_name, "field 'activityAddressName'", AppCompatTextView.class);
    target.activityAddressInputName = Utils.findRequiredViewAsType(source, R.id.activity_address_inputName, "field 'activityAddressInputName'", AppCompatEditText.class);
    target.activityAddressPhone = Utils.findRequiredViewAsType(source, R.id.activity_address_phone, "field 'activityAddressPhone'", AppCompatTextView.class);
    target.activityAddressInputPhone = Utils.findRequiredViewAsType(source, R.id.activity_address_inputPhone, "field 'activityAddressInputPhone'", AppCompatEditText.class);
    target.activityAddressAddress = Utils.findRequiredViewAsType(source, R.id.activity_address_address, "field 'activityAddressAddress'", AppCompatTextView.class);
    // The address input is an edit text, but tapping it also calls onViewClicked with this view,
    // so the handler must tell it apart by id.
    view = Utils.findRequiredView(source, R.id.activity_address_inputAddress, "field 'activityAddressInputAddress' and method 'onViewClicked'");
    target.activityAddressInputAddress = Utils.castView(view, R.id.activity_address_inputAddress, "field 'activityAddressInputAddress'", AppCompatEditText.class);
    view2131689635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.activityAddressDetailedAddress = Utils.findRequiredViewAsType(source, R.id.activity_address_detailedAddress, "field 'activityAddressDetailedAddress'", AppCompatTextView.class);
    target.activityAddressInputDetailedAddress = Utils.findRequiredViewAsType(source, R.id.activity_address_inputDetailedAddress, "field 'activityAddressInputDetailedAddress'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.activity_address_sure, "field 'activityAddressSure' and method 'onViewClicked'");
    target.activityAddressSure = Utils.castView(view, R.id.activity_address_sure, "field 'activityAddressSure'", AppCompatButton.class);
    view2131689639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressActivity target = this.target;
    // The target is read into a local first so this.target can be cleared before the individual
    // fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityAddressBack = null;
    target.activityAddressName = null;
    target.activityAddressInputName = null;
    target.activityAddressPhone = null;
    target.activityAddressInputPhone = null;
    target.activityAddressAddress = null;
    target.activityAddressInputAddress = null;
    target.activityAddressDetailedAddress = null;
    target.activityAddressInputDetailedAddress = null;
    target.activityAddressSure = null;

    // Removing each listener drops the anonymous listener, and with it that listener's reference
    // to the activity.
    view2131689632.setOnClickListener(null);
    view2131689632 = null;
    view2131689635.setOnClickListener(null);
    view2131689635 = null;
    view2131689639.setOnClickListener(null);
    view2131689639 = null;
  }
}

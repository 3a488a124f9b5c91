/*
 * Connects PersonalInformationActivity's view fields to the views under a root view, and sends
 * clicks on six of those views to the activity's onViewClicked. The constructor looks up each
 * required id, casts the view to the field's type and stores it in the activity. For every view
 * that gets a click listener, it also keeps that view in a field of its own. unbind reverses this
 * once: it clears the activity's fields, then removes the listeners from the kept views. A second
 * call fails.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks the binding as already
   * released, which is what makes a second unbind throw.
   */
  private PersonalInformationActivity target;

  /**
   * Each of these six view fields holds a view that received a click listener, so unbind can
   * detach exactly those listeners; views bound without a listener are not kept here.
   */
  private View view2131690240;

  private View view2131690241;

  private View view2131690244;

  private View view2131690250;

  private View view2131690246;

  private View view2131690248;

  /**
   * Uses the activity's decor view as the root, so the lookups search the whole window; this only
   * works after the content view has been set, otherwise the required lookups below throw.
   */
  @UiThread
  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the id is
    // absent from source, so a layout that drops this id fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.activity_personal_back, "field 'activityPersonalBack' and method 'onViewClicked'");
    // castView throws if the found view is not an AppCompatImageView, so the layout's view type
    // must match the field's declared type.
    target.activityPersonalBack = Utils.castView(view, R.id.activity_personal_back, "field 'activityPersonalBack'", AppCompatImageView.class);
    view2131690240 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled;
    // all six listeners forward to the same onViewClicked, which has to tell them apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler are found and cast in one call and are not kept in a field here,
    // because unbind has no listener to remove from them.
    target.activityPersonalTitle = Utils.findRequiredViewAsType(source, R.id.activity_personal_Title, "field 'activityPersonalTitle'", RelativeLayout.class);
    target.activityPersonalIcon = Utils.findRequiredViewAsType(source, R.id.activity_personal_icon, "field 'activityPersonalIcon'", AppCompatImageView.class);
    target.activityPersonalInputIcon = Utils.findRequiredViewAsType(source, R.id.activity_personal_inputIcon, "field 'activityPersonalInputIcon'", AppCompatImageView.class);
    target.activityPersonalInName = Utils.findRequiredViewAsType(source, R.id.activity_personal_inName, "field 'activityPersonalInName'", AppCompatTextView.class);
    target.activityPersonalBirth = Utils.findRequiredViewAsType(source, R.id.activity_personal_birth, "field 'activityPersonalBirth'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.activity_personal_icon_RelativeLayout, "field 'activityPersonalIconRelativeLayout' and method 'onViewClicked'");
    target.activityPersonalIconRelativeLayout = Utils.castView(view, R.id.activity_personal_icon_RelativeLayout, "field 'activityPersonalIconRelativeLayout'", RelativeLayout.class);
    view2131690241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_address_nameInfo_RelativeLayout, "field 'activityAddressNameInfoRelativeLayout' and method 'onViewClicked'");
    target.activityAddressNameInfoRelativeLayout = Utils.castView(view, R.id.activity_address_nameInfo_RelativeLayout, "field 'activityAddressNameInfoRelativeLayout'", RelativeLayout.class);
    view2131690244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_address_birthInfo_RelativeLayout, "field 'activityAddressBirthInfoRelativeLayout' and method 'onViewClicked'");
    target.activityAddressBirthInfoRelativeLayout = Utils.castView(view, R.id.activity_address_birthInfo_RelativeLayout, "field 'activityAddressBirthInfoRelativeLayout'", RelativeLayout.class);
    view2131690250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.personNameTv = Utils.findRequiredViewAsType(source, R.id.activity_personal_name, "field 'personNameTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.activity_address_name_RelativeLayout, "field 'personNameRelativeLayout' and method 'onViewClicked'");
    target.personNameRelativeLayout = Utils.castView(view, R.id.activity_address_name_RelativeLayout, "field 'personNameRelativeLayout'", RelativeLayout.class);
    view2131690246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.personSexTv = Utils.findRequiredViewAsType(source, R.id.activity_personal_sex, "field 'personSexTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.activity_address_sex_RelativeLayout, "field 'personSexRelativeLayout' and method 'onViewClicked'");
    target.personSexRelativeLayout = Utils.castView(view, R.id.activity_address_sex_RelativeLayout, "field 'personSexRelativeLayout'", RelativeLayout.class);
    view2131690248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInformationActivity target = this.target;
    // Because target is cleared before anything else, a second unbind finds it null and throws
    // instead of clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the activity's view fields stops it from referring to the views after the binding is
    // released.
    target.activityPersonalBack = null;
    target.activityPersonalTitle = null;
    target.activityPersonalIcon = null;
    target.activityPersonalInputIcon = null;
    target.activityPersonalInName = null;
    target.activityPersonalBirth = null;
    target.activityPersonalIconRelativeLayout = null;
    target.activityAddressNameInfoRelativeLayout = null;
    target.activityAddressBirthInfoRelativeLayout = null;
    target.personNameTv = null;
    target.personNameRelativeLayout = null;
    target.personSexTv = null;
    target.personSexRelativeLayout = null;

    // Each anonymous listener holds the target activity, so the listeners are removed from the
    // kept views before those fields are nulled.
    view2131690240.setOnClickListener(null);
    view2131690240 = null;
    view2131690241.setOnClickListener(null);
    view2131690241 = null;
    view2131690244.setOnClickListener(null);
    view2131690244 = null;
    view2131690250.setOnClickListener(null);
    view2131690250 = null;
    view2131690246.setOnClickListener(null);
    view2131690246 = null;
    view2131690248.setOnClickListener(null);
    view2131690248 = null;
  }
}

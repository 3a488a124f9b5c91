/*
 * Wires BindCollectorActivity's fields to the views in its layout and sends clicks on nine of
 * those views to the activity's single onViewClicked method. The constructor searches a source
 * view for each id, casts the match to the widget type of the field and stores it in the target.
 * For clickable views it also keeps the view in a private field. unbind reverses this: it clears
 * every target field, detaches each click listener and drops the kept views, and it can succeed
 * only once per binding. Both run on the main thread, and the constructor must run before unbind.
 */
package com.syvonix.yanheng.somurgic.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class BindCollectorActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a second unbind call is detected.
   */
  private BindCollectorActivity target;

  /**
   * Each of the nine view fields keeps a clickable view only so that unbind can remove its
   * listener later.
   */
  private View view2131689753;

  private View view2131689765;

  private View view2131689771;

  private View view2131689756;

  private View view2131689767;

  private View view2131689768;

  private View view2131689770;

  private View view2131689762;

  private View view2131689763;

  /**
   * Searches the whole window from the decor view, so setContentView must already have run, or the
   * first required lookup fails.
   */
  @UiThread
  public BindCollectorActivity_ViewBinding(BindCollectorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws when its id is missing or the view has another type. That stops
   * binding partway, and the fields assigned before it stay set.
   */
  @UiThread
  public BindCollectorActivity_ViewBinding(final BindCollectorActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message when the id is not found or the
    // cast fails.
    view = Utils.findRequiredView(source, R.id.activity_bind_back, "field 'activityBindBack' and method 'onViewClicked'");
    target.activityBindBack = Utils.castView(view, R.id.activity_bind_back, "field 'activityBindBack'", AppCompatImageView.class);
    view2131689753 = view;
    // Every listener sends the click to the same onViewClicked, so that method has to switch on
    // the clicked view's id. The debouncing base class ignores a click that arrives before the
    // previous one has been re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one call,
    // and no copy is kept for unbind.
    target.activityBindTitle = Utils.findRequiredViewAsType(source, R.id.activity_bind_Title, "field 'activityBindTitle'", RelativeLayout.class);
    target.activityBindImagView = Utils.findRequiredViewAsType(source, R.id.activity_bind_ImagView, "field 'activityBindImagView'", AppCompatImageView.class);
    target.activityBindSampleCode = Utils.findRequiredViewAsType(source, R.id.activity_bind_sampleCode, "field 'activityBindSampleCode'", AppCompatEditText.class);
    target.activityBindEditTextName = Utils.findRequiredViewAsType(source, R.id.activity_bind_editText_name, "field 'activityBindEditTextName'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.activity_bind_editText_time, "field 'activityBindEditTextTime' and method 'onViewClicked'");
    target.activityBindEditTextTime = Utils.castView(view, R.id.activity_bind_editText_time, "field 'activityBindEditTextTime'", AppCompatEditText.class);
    view2131689765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_bind_sure, "field 'activityBindSure' and method 'onViewClicked'");
    target.activityBindSure = Utils.castView(view, R.id.activity_bind_sure, "field 'activityBindSure'", AppCompatButton.class);
    view2131689771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityBindSexRelativeLayout = Utils.findRequiredViewAsType(source, R.id.activity_bind_Sex_RelativeLayout, "field 'activityBindSexRelativeLayout'", RelativeLayout.class);
    target.activityBindTimeRelativeLayout = Utils.findRequiredViewAsType(source, R.id.activity_bind_time_RelativeLayout, "field 'activityBindTimeRelativeLayout'", RelativeLayout.class);
    target.activityOrderOrderText = Utils.findRequiredViewAsType(source, R.id.activity_order_orderText, "field 'activityOrderOrderText'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.activity_bind_QRCode, "field 'activityBindQRCode' and method 'onViewClicked'");
    target.activityBindQRCode = Utils.castView(view, R.id.activity_bind_QRCode, "field 'activityBindQRCode'", AppCompatImageView.class);
    view2131689756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityBindEditTextNameInfo = Utils.findRequiredViewAsType(source, R.id.activity_bind_editText_name_info, "field 'activityBindEditTextNameInfo'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.activity_bind_editText_relationship, "field 'activityBindEditTextRelationship' and method 'onViewClicked'");
    target.activityBindEditTextRelationship = Utils.castView(view, R.id.activity_bind_editText_relationship, "field 'activityBindEditTextRelationship'", AppCompatEditText.class);
    view2131689767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_bind_collector_agreement_ll, "field 'activityBindCollectorAgreementLl' and method 'onViewClicked'");
    target.activityBindCollectorAgreementLl = Utils.castView(view, R.id.activity_bind_collector_agreement_ll, "field 'activityBindCollectorAgreementLl'", LinearLayout.class);
    view2131689768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_bind_collector_agreement_tv, "field 'activityBindCollectorAgreementTv' and method 'onViewClicked'");
    target.activityBindCollectorAgreementTv = Utils.castView(view, R.id.activity_bind_collector_agreement_tv, "field 'activityBindCollectorAgreementTv'", AppCompatTextView.class);
    view2131689770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The agreement checkbox gets no listener here, so clicking it only toggles it. Only the row
    // and text view around it call onViewClicked.
    target.activityBindCollectorAgreementCb = Utils.findRequiredViewAsType(source, R.id.activity_bind_collector_agreement_cb, "field 'activityBindCollectorAgreementCb'", CheckBox.class);
    // On a CheckBox the listener runs after the box has toggled itself, so onViewClicked sees the
    // new checked state.
    view = Utils.findRequiredView(source, R.id.activity_bind_collector_nan_cb, "field 'activityBindCollectorNanCb' and method 'onViewClicked'");
    target.activityBindCollectorNanCb = Utils.castView(view, R.id.activity_bind_collector_nan_cb, "field 'activityBindCollectorNanCb'", CheckBox.class);
    view2131689762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_bind_collector_nv_cb, "field 'activityBindCollectorNvCb' and method 'onViewClicked'");
    target.activityBindCollectorNvCb = Utils.castView(view, R.id.activity_bind_collector_nv_cb, "field 'activityBindCollectorNvCb'", CheckBox.class);
    view2131689763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once; a second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    BindCollectorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so any later call fails fast at the
    // check above.
    this.target = null;

    // Clearing these stops the activity from holding views after its layout has been thrown away.
    target.activityBindBack = null;
    target.activityBindTitle = null;
    target.activityBindImagView = null;
    target.activityBindSampleCode = null;
    target.activityBindEditTextName = null;
    target.activityBindEditTextTime = null;
    target.activityBindSure = null;
    target.activityBindSexRelativeLayout = null;
    target.activityBindTimeRelativeLayout = null;
    target.activityOrderOrderText = null;
    target.activityBindQRCode = null;
    target.activityBindEditTextNameInfo = null;
    target.activityBindEditTextRelationship = null;
    target.activityBindCollectorAgreementLl = null;
    target.activityBindCollectorAgreementTv = null;
    target.activityBindCollectorAgreementCb = null;
    target.activityBindCollectorNanCb = null;
    target.activityBindCollectorNvCb = null;

    // Removing each listener drops the anonymous class's reference to the activity as well as the
    // view itself.
    view2131689753.setOnClickListener(null);
    view2131689753 = null;
    view2131689765.setOnClickListener(null);
    view2131689765 = null;
    view2131689771.setOnClickListener(null);
    view2131689771 = null;
    view2131689756.setOnClickListener(null);
    view2131689756 = null;
    view2131689767.setOnClickListener(null);
    view2131689767 = null;
    view2131689768.setOnClickListener(null);
    view2131689768 = null;
    view2131689770.setOnClickListener(null);
    view2131689770 = null;
    view2131689762.setOnClickListener(null);
    view2131689762 = null;
    view2131689763.setOnClickListener(null);
    view2131689763 = null;
  }
}

/*
 * Wires the views of a CollectorInfoActivity layout into the activity's fields and hooks one click
 * to its intentXieyi method, then undoes all of it in unbind. The constructor looks up each view
 * by id under a root view and assigns it straight into the activity's fields, so those fields must
 * be reachable from this package. The clickable view is kept here because unbind needs it again to
 * detach the listener. After unbind, the activity's bound fields are null and this object cannot
 * be unbound a second time.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.widget.TitleBar;

public class CollectorInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null in unbind, and that null is how a second unbind call is
   * detected.
   */
  private CollectorInfoActivity target;

  /**
   * Reference to the tv_see_detail_xieyi view, kept only so unbind can remove the click listener
   * set on it.
   */
  private View view2131689855;

  @UiThread
  public CollectorInfoActivity_ViewBinding(CollectorInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectorInfoActivity_ViewBinding(final CollectorInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not the requested class;
    // the quoted text names the field in that error message.
    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", TitleBar.class);
    target.imageHeadview = Utils.findRequiredViewAsType(source, R.id.image_headview, "field 'imageHeadview'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textRelation = Utils.findRequiredViewAsType(source, R.id.text_relation, "field 'textRelation'", TextView.class);
    target.textSamplenum = Utils.findRequiredViewAsType(source, R.id.text_samplenum, "field 'textSamplenum'", TextView.class);
    target.textProductname = Utils.findRequiredViewAsType(source, R.id.text_productname, "field 'textProductname'", TextView.class);
    target.textFirstname = Utils.findRequiredViewAsType(source, R.id.text_firstname, "field 'textFirstname'", TextView.class);
    target.ll_first = Utils.findRequiredViewAsType(source, R.id.ll_first, "field 'll_first'", LinearLayout.class);
    target.textSex = Utils.findRequiredViewAsType(source, R.id.text_sex, "field 'textSex'", TextView.class);
    target.textBirth = Utils.findRequiredViewAsType(source, R.id.text_birth, "field 'textBirth'", TextView.class);
    target.textPlace = Utils.findRequiredViewAsType(source, R.id.text_place, "field 'textPlace'", TextView.class);
    target.textNation = Utils.findRequiredViewAsType(source, R.id.text_nation, "field 'textNation'", TextView.class);
    target.ll_add_from = Utils.findRequiredViewAsType(source, R.id.ll_add_from, "field 'll_add_from'", LinearLayout.class);
    target.textSamplestatus = Utils.findRequiredViewAsType(source, R.id.text_samplestatus, "field 'textSamplestatus'", TextView.class);
    target.textPromiss = Utils.findRequiredViewAsType(source, R.id.text_promiss, "field 'textPromiss'", TextView.class);
    target.btnReport = Utils.findRequiredViewAsType(source, R.id.btn_report, "field 'btnReport'", Button.class);
    target.root_view = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'root_view'", LinearLayout.class);
    target.image_promiss = Utils.findRequiredViewAsType(source, R.id.image_promiss, "field 'image_promiss'", ImageView.class);
    target.promiss_view = Utils.findRequiredViewAsType(source, R.id.promiss_view, "field 'promiss_view'", LinearLayout.class);
    target.samplestatus_view = Utils.findRequiredViewAsType(source, R.id.samplestatus_view, "field 'samplestatus_view'", LinearLayout.class);
    target.already_send = Utils.findRequiredViewAsType(source, R.id.already_send, "field 'already_send'", TextView.class);
    target.ll_see_detail_hpv = Utils.findRequiredViewAsType(source, R.id.ll_see_detail_hpv, "field 'll_see_detail_hpv'", LinearLayout.class);
    target.ll_minzu = Utils.findRequiredViewAsType(source, R.id.ll_minzu, "field 'll_minzu'", LinearLayout.class);
    target.text_place_minzu = Utils.findRequiredViewAsType(source, R.id.text_place_minzu, "field 'text_place_minzu'", TextView.class);
    // This view is bound to a method instead of a field, so it is only found here and stored
    // locally for unbind.
    View view = Utils.findRequiredView(source, R.id.tv_see_detail_xieyi, "method 'intentXieyi'");
    view2131689855 = view;
    // The debouncing listener drops repeated clicks that arrive before it re-enables itself, so
    // rapid taps reach intentXieyi once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentXieyi();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectorInfoActivity target = this.target;
    // Calling unbind twice is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call fails the check above.
    this.target = null;

    target.viewTitle = null;
    target.imageHeadview = null;
    target.textName = null;
    target.textRelation = null;
    target.textSamplenum = null;
    target.textProductname = null;
    target.textFirstname = null;
    target.ll_first = null;
    target.textSex = null;
    target.textBirth = null;
    target.textPlace = null;
    target.textNation = null;
    target.ll_add_from = null;
    target.textSamplestatus = null;
    target.textPromiss = null;
    target.btnReport = null;
    target.root_view = null;
    target.image_promiss = null;
    target.promiss_view = null;
    target.samplestatus_view = null;
    target.already_send = null;
    target.ll_see_detail_hpv = null;
    target.ll_minzu = null;
    target.text_place_minzu = null;

    // Detaches the listener, whose anonymous class captures the activity, so the view no longer
    // keeps the activity reachable.
    view2131689855.setOnClickListener(null);
    view2131689855 = null;
  }
}

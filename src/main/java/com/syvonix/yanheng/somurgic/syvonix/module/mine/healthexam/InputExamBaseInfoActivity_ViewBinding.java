/*
 * Connects InputExamBaseInfoActivity's annotated fields to the views in its layout, sends clicks
 * on six of them to onViewClicked, and undoes all of this in unbind. The constructor looks up each
 * id under a root view, casts the view to the field's type and stores it on the target. For
 * clickable ids it also keeps the view in a field of its own, so unbind can later detach the
 * listener. unbind clears target on its first call, so a second call throws.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.healthexam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class InputExamBaseInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null to mark them cleared.
   */
  private InputExamBaseInfoActivity target;

  /**
   * Each of these six fields holds a view that was given a click listener; unbind uses them to
   * remove the listeners.
   */
  private View view2131690053;

  private View view2131690056;

  private View view2131690058;

  private View view2131690060;

  private View view2131690062;

  private View view2131690064;

  @UiThread
  public InputExamBaseInfoActivity_ViewBinding(InputExamBaseInfoActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after setContentView, or the
    // ids will not be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputExamBaseInfoActivity_ViewBinding(final InputExamBaseInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent and names the field and method in its message;
    // castView throws if the view is not of the field's type.
    view = Utils.findRequiredView(source, R.id.back_imageview_activity_inputexaminfo, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_imageview_activity_inputexaminfo, "field 'backImg'", AppCompatImageView.class);
    view2131690053 = view;
    // The listener filters rapid repeat clicks before forwarding, and onViewClicked applies its
    // own FastClickUtils check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name row and the name field are only looked up; no click listener is attached to them.
    target.nameRelativeLayout = Utils.findRequiredViewAsType(source, R.id.name_relativelayout_activity_inputexaminfo, "field 'nameRelativeLayout'", RelativeLayout.class);
    target.nameEdt = Utils.findRequiredViewAsType(source, R.id.name_edittext_activity_inputexaminfo, "field 'nameEdt'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.sex_relativelayout_activity_inputexaminfo, "field 'sexRelativeLayout' and method 'onViewClicked'");
    target.sexRelativeLayout = Utils.castView(view, R.id.sex_relativelayout_activity_inputexaminfo, "field 'sexRelativeLayout'", RelativeLayout.class);
    view2131690056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_textview_activity_inputexaminfo, "field 'sexTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.birthday_relativelayout_activity_inputexaminfo, "field 'birthdayRelativeLayout' and method 'onViewClicked'");
    target.birthdayRelativeLayout = Utils.castView(view, R.id.birthday_relativelayout_activity_inputexaminfo, "field 'birthdayRelativeLayout'", RelativeLayout.class);
    view2131690058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.birthdayTv = Utils.findRequiredViewAsType(source, R.id.birthday_textview_activity_inputexaminfo, "field 'birthdayTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.examtime_relativelayout_activity_inputexaminfo, "field 'examtimeRelativeLayout' and method 'onViewClicked'");
    target.examtimeRelativeLayout = Utils.castView(view, R.id.examtime_relativelayout_activity_inputexaminfo, "field 'examtimeRelativeLayout'", RelativeLayout.class);
    view2131690060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.examTimeTv = Utils.findRequiredViewAsType(source, R.id.examtime_textview_activity_inputexaminfo, "field 'examTimeTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.examaddress_relativelayout_activity_inputexaminfo, "field 'examaddressRelativeLayout' and method 'onViewClicked'");
    target.examaddressRelativeLayout = Utils.castView(view, R.id.examaddress_relativelayout_activity_inputexaminfo, "field 'examaddressRelativeLayout'", RelativeLayout.class);
    view2131690062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.examaddressTv = Utils.findRequiredViewAsType(source, R.id.examaddress_textview_activity_inputexaminfo, "field 'examaddressTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.next_button_activity_inputexaminfo, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.next_button_activity_inputexaminfo, "field 'nextBtn'", AppCompatButton.class);
    view2131690064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputExamBaseInfoActivity target = this.target;
    // A second unbind call fails here instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call hits the check above.
    this.target = null;

    // Nulling the fields releases the activity's references to its views.
    target.backImg = null;
    target.nameRelativeLayout = null;
    target.nameEdt = null;
    target.sexRelativeLayout = null;
    target.sexTv = null;
    target.birthdayRelativeLayout = null;
    target.birthdayTv = null;
    target.examtimeRelativeLayout = null;
    target.examTimeTv = null;
    target.examaddressRelativeLayout = null;
    target.examaddressTv = null;
    target.nextBtn = null;

    // Removing each listener means the views no longer keep the activity reachable through the
    // anonymous classes.
    view2131690053.setOnClickListener(null);
    view2131690053 = null;
    view2131690056.setOnClickListener(null);
    view2131690056 = null;
    view2131690058.setOnClickListener(null);
    view2131690058 = null;
    view2131690060.setOnClickListener(null);
    view2131690060 = null;
    view2131690062.setOnClickListener(null);
    view2131690062 = null;
    view2131690064.setOnClickListener(null);
    view2131690064 = null;
  }
}

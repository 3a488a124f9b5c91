/*
 * Finds three views under ChoiceRelationActivity's decor view and stores them in its fields. Taps
 * on the back image and the info button go through debounced listeners to onViewClicked. unbind
 * nulls the fields and detaches both listeners, and it throws if called a second time.
 */
package com.syvonix.yanheng.somurgic.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

/**
 * ButterKnife binding for ChoiceRelationActivity: the back button and the relation button both go
 * to onViewClicked.
 */
public class ChoiceRelationActivity_ViewBinding implements Unbinder {
  private ChoiceRelationActivity target;

  /**
   * viewBack and viewInfo keep the clickable views, so unbind can remove their listeners.
   */
  private View viewBack;

  private View viewInfo;

  @UiThread
  public ChoiceRelationActivity_ViewBinding(ChoiceRelationActivity target) {
    // The search starts from the decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceRelationActivity_ViewBinding(final ChoiceRelationActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted text if the id is missing, or in castView if the view is of another
    // class.
    view = Utils.findRequiredView(source, R.id.activity_choiceRelation_back, "field 'activityChoiceRelationBack' and method 'onViewClicked'");
    target.activityChoiceRelationBack = Utils.castView(view, R.id.activity_choiceRelation_back, "field 'activityChoiceRelationBack'", AppCompatImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title bar gets a field but no listener.
    target.activityChoiceRelationTitle = Utils.findRequiredViewAsType(source, R.id.activity_choiceRelation_Title, "field 'activityChoiceRelationTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_choiceRelation_info, "field 'activityChoiceRelationInfo' and method 'onViewClicked'");
    target.activityChoiceRelationInfo = Utils.castView(view, R.id.activity_choiceRelation_info, "field 'activityChoiceRelationInfo'", Button.class);
    viewInfo = view;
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
    ChoiceRelationActivity target = this.target;
    // target is nulled just below, so a repeated unbind ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityChoiceRelationBack = null;
    target.activityChoiceRelationTitle = null;
    target.activityChoiceRelationInfo = null;

    // Removing the listeners frees the references the anonymous listeners hold to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewInfo.setOnClickListener(null);
    viewInfo = null;
  }
}

/*
 * Generated ButterKnife binding that fills the activity's seven view fields from a source view and
 * wires the back and share areas to onViewClicked. unbind undoes both steps: it nulls the fields,
 * then removes the two click listeners using the views it kept.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.view.ScrollListView;

public class LifeCoachActvity_ViewBinding implements Unbinder {
    private LifeCoachActvity target;
    /**
     * Both clickable views are kept here so unbind can remove their listeners after the target's
     * fields have been cleared.
     */
    private View view2131691413;
    private View view2131691415;

    @UiThread
    public LifeCoachActvity_ViewBinding(LifeCoachActvity target) {
        // With no source view given, the activity's window decor view is the root used for every
        // lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LifeCoachActvity_ViewBinding(final LifeCoachActvity target, View source) {
        this.target = target;

        target.activityLifeCoachRv = Utils.findRequiredViewAsType(source, R.id.activity_life_coach_rv, "field 'activityLifeCoachRv'", RecyclerView.class);
        View view;
        // The lookup throws if the id is missing, with a message naming both the field and the
        // click method bound to it.
        view = Utils.findRequiredView(source, R.id.layout_title_back_rl, "field 'layoutTitleBackRl' and method 'onViewClicked'");
        target.layoutTitleBackRl = Utils.castView(view, R.id.layout_title_back_rl, "field 'layoutTitleBackRl'", RelativeLayout.class);
        view2131691413 = view;
        // The debouncing listener ignores clicks that arrive while an earlier debounced click is
        // still pending, on top of the activity's own fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.layoutTitleTextTv = Utils.findRequiredViewAsType(source, R.id.layout_title_text_tv, "field 'layoutTitleTextTv'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.layout_title_share_rl, "field 'layoutTitleShareRl' and method 'onViewClicked'");
        target.layoutTitleShareRl = Utils.castView(view, R.id.layout_title_share_rl, "field 'layoutTitleShareRl'", RelativeLayout.class);
        view2131691415 = view;
        // Both views share onViewClicked, which tells them apart by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.activityScanTitle = Utils.findRequiredViewAsType(source, R.id.activity_scan_Title, "field 'activityScanTitle'", RelativeLayout.class);
        target.activityLifeCoachSlv = Utils.findRequiredViewAsType(source, R.id.activity_life_coach_slv, "field 'activityLifeCoachSlv'", ScrollListView.class);
        target.resTv = Utils.findRequiredViewAsType(source, R.id.res_caoch, "field 'resTv'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LifeCoachActvity target = this.target;
        // The first unbind nulls the target, so any later call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityLifeCoachRv = null;
        target.layoutTitleBackRl = null;
        target.layoutTitleTextTv = null;
        target.layoutTitleShareRl = null;
        target.activityScanTitle = null;
        target.activityLifeCoachSlv = null;
        target.resTv = null;

        // Removing the listeners frees the anonymous listeners, which hold a reference to the
        // activity.
        view2131691413.setOnClickListener(null);
        view2131691413 = null;
        view2131691415.setOnClickListener(null);
        view2131691415 = null;
    }
}

/*
 * Connects BindCollectorOneFragment's text-view field to the inflated layout. The constructor
 * looks the view up by id and fails if it is absent or not an AppCompatTextView; unbind() later
 * clears the field and the stored target.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.collector;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class BindCollectorOneFragment_ViewBinding implements Unbinder {
    private BindCollectorOneFragment target;

    @UiThread
    public BindCollectorOneFragment_ViewBinding(BindCollectorOneFragment target, View source) {
        this.target = target;

        target.relationselectFragementCollectorbindboneTv = Utils.findRequiredViewAsType(source, R.id.textview_fragement_collectorbindbone_relationselect, "field 'relationselectFragementCollectorbindboneTv'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindCollectorOneFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relationselectFragementCollectorbindboneTv = null;
    }
}

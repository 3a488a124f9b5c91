/*
 * Finds the viewpager_find ViewPager in the fragment's view and stores it in viewpagerFind. unbind
 * nulls that field, and a second call throws IllegalStateException because target is already null.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

/**
 * Binds the pager of FindFragment to the inflated fragment view.
 */
public class FindFragment_ViewBinding implements Unbinder {
    private FindFragment target;

    @UiThread
    public FindFragment_ViewBinding(FindFragment target, View source) {
        this.target = target;

        // This throws if the layout has no viewpager_find or if it is not a ViewPager.
        target.viewpagerFind = Utils.findRequiredViewAsType(source, R.id.viewpager_find, "field 'viewpagerFind'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewpagerFind = null;
    }
}

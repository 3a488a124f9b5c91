/*
 * The one-argument constructor searches the window's decor view, so the content view must be set
 * first; the two-argument form accepts any root. Both lookups are required, so a missing id or a
 * wrong type makes construction throw. unbind nulls the two fields and can run only once.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

/**
 * Binds the question list and its pull-to-refresh layout of NavigationActivity.
 */
public class NavigationActivity_ViewBinding implements Unbinder {
    private NavigationActivity target;

    @UiThread
    public NavigationActivity_ViewBinding(NavigationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NavigationActivity_ViewBinding(NavigationActivity target, View source) {
        this.target = target;

        // The field listview is bound to the id list_mystart and swipeRefreshLayout to
        // swiperefreshlayout_fragement_mystart. The names differ, so renaming an id in the layout
        // means changing the matching lookup here as well.
        target.listview = Utils.findRequiredViewAsType(source, R.id.list_mystart, "field 'listview'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout_fragement_mystart, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NavigationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listview = null;
        target.swipeRefreshLayout = null;
    }
}

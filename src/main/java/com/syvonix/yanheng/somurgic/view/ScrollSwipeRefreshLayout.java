/*
 * Makes the pull-to-refresh gesture depend on a chosen child's scroll position. When a ViewGroup
 * is set, canChildScrollUp reports whether that child is scrolled down; otherwise the default
 * SwipeRefreshLayout check is used.
 */
package com.syvonix.yanheng.somurgic.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * 计算滑动相对距离的SwipeRefreshLayout
 */
public class ScrollSwipeRefreshLayout extends SwipeRefreshLayout {

    private ViewGroup mChildViewGroup;

    public ScrollSwipeRefreshLayout(Context context) {
        super(context);
    }

    public ScrollSwipeRefreshLayout(Context context,
                                AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewGroup getViewGroup() {
        return mChildViewGroup;
    }

    public void setViewGroup(ViewGroup nestedScrollView) {
        this.mChildViewGroup = nestedScrollView;
    }

    @Override
    public boolean canChildScrollUp() {
        if (mChildViewGroup != null) {
            // Any positive scrollY means the child is not at its top, so the refresh gesture does
            // not start.
            return mChildViewGroup.getScrollY() > 0;
        } else {
            return super.canChildScrollUp();
        }
    }
}

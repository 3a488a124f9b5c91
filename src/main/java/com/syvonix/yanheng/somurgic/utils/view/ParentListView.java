/*
 * ListView for use inside a scrolling parent. On each touch-down it asks the parent to stop
 * intercepting, so the drag scrolls the list instead of the parent.
 */
package com.syvonix.yanheng.somurgic.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * 放在可滚动的父布局里的 ListView：手指按在列表上时由列表自己滚动，父布局不拦截。
 */
public class ParentListView extends ListView {

    public ParentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Touch-down starts each gesture, and the parent clears the disallow flag when a new
        // gesture starts, so the request has to be made on every touch-down.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }
}

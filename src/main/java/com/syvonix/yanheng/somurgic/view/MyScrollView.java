/*
 * Extends ScrollView so another object can watch scrolling. setOnScrollListener stores a single
 * listener, and each onScrollChanged call hands it the new and previous scroll offsets after the
 * base class has handled the change.
 */
package com.syvonix.yanheng.somurgic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

    private OnScrollListener onScrollListener; //ScrollView滑动监听

    @Override
    protected int computeVerticalScrollRange() {
        return super.computeVerticalScrollRange();
    }

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener set, scrolling behaves as in a plain ScrollView.
        if (onScrollListener != null) {
            onScrollListener.onScroll(this, l, t, oldl, oldt);
        }
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    /**
     * 事件处理
     */
    public interface OnScrollListener {
        /**
         * x and y are the new scroll offsets, and oldx and oldy are the previous ones, as received
         * by onScrollChanged.
         */
        void onScroll(MyScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    /**
     *  滑动监听
     */
    public interface ScrollViewListener {
        void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}

/*
 * A ScrollView that passes every scroll position change, old and new offsets alike, to one
 * optional listener. It also passes itself, so one listener can serve several views. The platform
 * hook runs first. Without a listener, the view scrolls like a plain ScrollView, and a new
 * listener replaces the old one.
 */
package com.syvonix.yanheng.somurgic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 能监听滚动位置的 ScrollView。
 */
public class ScrollListView extends ScrollView {

    public interface ScrollViewListener {
        void onScrollChanged(ScrollListView scrollView, int x, int y, int oldx, int oldy);
    }

    private ScrollViewListener scrollViewListener;

    public ScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}

/*
 * A WebView that reports scroll positions to two optional listeners: onScrollChanged forwards the
 * new offsets to one callback, and onOverScrolled forwards its offsets to the other. Each hook
 * runs the WebView implementation first and then the callback, if one is set, so scrolling behaves
 * as usual when no listener is registered. Each setter replaces the previous listener, and passing
 * null stops the reports.
 */
package com.syvonix.yanheng.somurgic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 能监听滚动的 WebView：回调里给出当前横向、纵向滚动距离（0 为页面顶部）。
 */
public class ObservableWebView extends WebView {

    public interface OnScrollChangedCallback {
        void onScroll(int x, int y);
    }

    /**
     * 网页滚动（含滚到边界的越界滚动）时回调。
     */
    public interface OnOverScrolledCallback {
        void onScroll(int x, int y);
    }

    private OnScrollChangedCallback mOnScrollChangedCallback;
    private OnOverScrolledCallback mOnOverScrolledCallback;

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedCallback != null) {
            // Only the new offsets are passed on; the old ones (oldl, oldt) are dropped.
            mOnScrollChangedCallback.onScroll(l, t);
        }
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        if (mOnOverScrolledCallback != null) {
            // clampedX and clampedY are dropped, so the callback cannot tell whether the position
            // hit a content edge.
            mOnOverScrolledCallback.onScroll(scrollX, scrollY);
        }
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        mOnScrollChangedCallback = callback;
    }

    public void setOnOverScrolledCallback(OnOverScrolledCallback callback) {
        mOnOverScrolledCallback = callback;
    }
}

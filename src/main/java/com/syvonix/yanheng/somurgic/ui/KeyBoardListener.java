/*
 * On every layout pass, compares the window's visible bottom edge with the root view's height. It
 * then either shrinks the content frame's first child to that bottom or restores the child's full
 * height. init must run after the content view is set. The last visible bottom is the only state
 * carried between passes.
 */
package com.syvonix.yanheng.somurgic.ui;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 沉浸式（全屏）页面里 adjustResize 不起作用：软键盘弹出时把内容区的高度缩到键盘上方，收起时恢复，
 * 使网页里的输入框不被键盘挡住。
 */
public class KeyBoardListener {

    private final Activity activity;
    private View mChildOfContent;
    private FrameLayout.LayoutParams frameLayoutParams;
    private int usableHeightPrevious;

    private KeyBoardListener(Activity activity) {
        this.activity = activity;
    }

    public static KeyBoardListener getInstance(Activity activity) {
        return new KeyBoardListener(activity);
    }

    public void init() {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        // No content child means no callback is registered, so nothing is ever resized.
        if (mChildOfContent == null) {
            return;
        }
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // usableHeightPrevious starts at 0, so the first pass always proceeds; after that, only a
        // changed visible bottom triggers a relayout.
        if (usableHeightNow == usableHeightPrevious) {
            return;
        }
        int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
        int heightDifference = usableHeightSansKeyboard - usableHeightNow;
        // Example: a root height of 1920 and a visible bottom of 1200 give a difference of 720,
        // which is above 480, so the child is set to 1200. A bottom of 1920 gives 0 and restores
        // MATCH_PARENT.
        if (heightDifference > usableHeightSansKeyboard / 4) {
            // The keyboard takes more than a quarter of the screen: it is showing.
            frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
        } else {
            frameLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        mChildOfContent.requestLayout();
        usableHeightPrevious = usableHeightNow;
    }

    /**
     * 窗口可见部分的底边（全屏页面里即键盘上沿）。
     */
    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom;
    }
}

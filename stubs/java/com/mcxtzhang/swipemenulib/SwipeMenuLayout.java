/* Stand-in for com.mcxtzhang.swipemenulib (SwipeMenuLayout): a small working replacement written for this project (called members only). */
package com.mcxtzhang.swipemenulib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * A row whose first child is the content (as wide as the row) and whose other children are menu
 * buttons laid out to the right of it, off screen. Swiping the row to the left reveals the
 * buttons; letting go opens or closes the menu depending on how far it was pulled. Only one row
 * is open at a time; tapping the content of an open row closes it.
 */
public class SwipeMenuLayout extends ViewGroup {

    private static WeakReference<SwipeMenuLayout> sOpen;

    private final int touchSlop;
    private final float minFlingVelocity;
    private int menuWidth;
    private float downX;
    private float downY;
    private float lastX;
    private boolean swiping;
    private boolean closeOnUp;
    private VelocityTracker velocityTracker;
    private ValueAnimator animator;

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        minFlingVelocity = 600 * getResources().getDisplayMetrics().density;
    }

    /** Slides the menu shut. */
    public void smoothClose() {
        animateTo(0);
    }

    private void smoothExpand() {
        SwipeMenuLayout open = sOpen == null ? null : sOpen.get();
        if (open != null && open != this) {
            open.smoothClose();
        }
        sOpen = new WeakReference<>(this);
        animateTo(menuWidth);
    }

    private void animateTo(int target) {
        if (animator != null) {
            animator.cancel();
        }
        if (target == 0 && sOpen != null && sOpen.get() == this) {
            sOpen = null;
        }
        if (getScrollX() == target) {
            return;
        }
        animator = ValueAnimator.ofInt(getScrollX(), target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View content = getChildAt(0);
        measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
        MarginLayoutParams clp = (MarginLayoutParams) content.getLayoutParams();
        int width = resolveSize(content.getMeasuredWidth() + clp.leftMargin + clp.rightMargin
                + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int contentHeight = content.getMeasuredHeight() + clp.topMargin + clp.bottomMargin;
        int height = resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int menuHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        menuWidth = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) menu.getLayoutParams();
            int widthSpec = lp.width >= 0
                    ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int heightSpec = MeasureSpec.makeMeasureSpec(
                    Math.max(0, menuHeight - lp.topMargin - lp.bottomMargin), MeasureSpec.EXACTLY);
            menu.measure(widthSpec, heightSpec);
            menuWidth += menu.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childLeft = left + lp.leftMargin;
            int childTop = top + lp.topMargin;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(),
                    childTop + child.getMeasuredHeight());
            left = childLeft + child.getMeasuredWidth() + lp.rightMargin;
        }
        if (getScrollX() > menuWidth) {
            scrollTo(menuWidth, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                swiping = false;
                if (animator != null) {
                    animator.cancel();
                }
                // A touch on the visible part of the content of an open row closes the row.
                closeOnUp = getScrollX() > 0 && ev.getX() < getWidth() - getScrollX();
                return closeOnUp;
            case MotionEvent.ACTION_MOVE:
                return startSwipe(ev);
            default:
                return false;
        }
    }

    private boolean startSwipe(MotionEvent ev) {
        if (swiping) {
            return true;
        }
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (menuWidth > 0 && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            swiping = true;
            closeOnUp = false;
            lastX = ev.getX();
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return swiping;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (startSwipe(ev)) {
                    int x = (int) (getScrollX() + lastX - ev.getX());
                    // The stub only ever reveals the menu by swiping left and always allows the
                    // swipe; the library's class also has a right-swipe mode, an iOS-style mode
                    // and a switch that turns swiping off (setLeftSwipe, setIos, setSwipeEnable),
                    // none of which exist here.
                    scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
                    lastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    velocityTracker.computeCurrentVelocity(1000);
                    float vx = velocityTracker.getXVelocity();
                    if (vx < -minFlingVelocity
                            || (vx <= minFlingVelocity && getScrollX() > menuWidth * 0.3f)) {
                        smoothExpand();
                    } else {
                        smoothClose();
                    }
                } else if (closeOnUp) {
                    smoothClose();
                }
                swiping = false;
                closeOnUp = false;
                velocityTracker.recycle();
                velocityTracker = null;
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        scrollTo(0, 0);
        if (sOpen != null && sOpen.get() == this) {
            sOpen = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p)
                : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}

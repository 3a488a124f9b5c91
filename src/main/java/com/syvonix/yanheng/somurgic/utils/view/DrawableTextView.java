/*
 * A text view that reports taps on its left and right compound drawables to optional listeners. On
 * each finger lift it compares the touch x position with a hit area measured from the matching
 * edge and calls that listener. It then passes the event on to normal text view handling, so
 * ordinary clicks still work.
 */
package com.syvonix.yanheng.somurgic.utils.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class DrawableTextView extends AppCompatTextView {

    private OnDrawableLeftListener onDrawableLeftListener;
    private OnDrawableRightListener onDrawableRightListener;

    public DrawableTextView(Context context) {
        super(context);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the release position is tested, so a drag that ends over an icon fires its listener
        // even if it started elsewhere.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (onDrawableLeftListener != null) {
                // Index 0 is the left drawable in getCompoundDrawables order (left, top, right,
                // bottom).
                Drawable drawable = getCompoundDrawables()[0];
                // For example, a total left padding of 40 and an icon 24 wide make any release at
                // x up to 64 count as a left-icon tap.
                if (drawable != null && event.getX() <= (getTotalPaddingLeft() + drawable.getBounds().width())) {
                    onDrawableLeftListener.onDrawableLeftClick();
                }

            }
            if (onDrawableRightListener != null) {
                // Index 2 is the right drawable. Its hit area is measured back from the right
                // edge: on a 300-wide view with total right padding 40 and a 24-wide icon,
                // releases at x 236 or more count.
                Drawable drawable = getCompoundDrawables()[2];
                if (drawable != null && event.getX() >= (getWidth() - getTotalPaddingRight() - drawable.getBounds().width())) {
                    onDrawableRightListener.onDrawableRightClick();
                }
            }
        }
        // The superclass result is returned in every case, so the listeners fire in addition to
        // normal click handling, not instead of it.
        return super.onTouchEvent(event);
    }

    public void setOnDrawableLeftListener(OnDrawableLeftListener onDrawableLeftListener) {
        this.onDrawableLeftListener = onDrawableLeftListener;
    }

    public void setOnDrawableRightListener(OnDrawableRightListener onDrawableRightListener) {
        this.onDrawableRightListener = onDrawableRightListener;
    }

    public interface OnDrawableLeftListener {
        void onDrawableLeftClick();
    }

    public interface OnDrawableRightListener {
        void onDrawableRightClick();
    }
}

/* Stand-in for net.kornan.view (DigitalChangeView): a small working replacement written for this project (called members only). */
package net.kornan.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView that counts up from 0 to a number when start() is called. */
public class DigitalChangeView extends TextView {

    private int number;
    private long duration = 1000;
    private ValueAnimator animator;

    public DigitalChangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DigitalChangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The number the count ends at. */
    public void setNumber(int number) {
        this.number = number;
    }

    /** How long the count takes, in milliseconds. */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    /** Counts from 0 to the number over the duration; the text ends on the exact number. */
    public void start() {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(0, number);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setText(String.valueOf(animation.getAnimatedValue()));
            }
        });
        animator.start();
    }
}

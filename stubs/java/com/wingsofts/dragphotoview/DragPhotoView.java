/* Stand-in for com.wingsofts.dragphotoview (DragPhotoView): a small working replacement written for this project (called members only). */
package com.wingsofts.dragphotoview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * An ImageView for a full-screen photo on a black background. A tap reports onTap. Dragging the
 * photo downwards moves it with the finger, shrinks it and lets the background fade; let go far
 * enough down and onExit is reported, otherwise the photo springs back.
 */
public class DragPhotoView extends ImageView {

    public interface OnExitListener {
        void onExit(DragPhotoView view, float translateX, float translateY, float w, float h);
    }

    public interface OnTapListener {
        void onTap(DragPhotoView view);
    }

    private static final float MIN_SCALE = 0.5f;

    private final Paint backgroundPaint = new Paint();
    private final int touchSlop;
    private OnExitListener exitListener;
    private OnTapListener tapListener;

    private float downX;
    private float downY;
    private float translateX;
    private float translateY;
    private float scale = 1f;
    private int backgroundAlpha = 255;
    private boolean dragging;
    private boolean moved;

    public DragPhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragPhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundPaint.setColor(Color.BLACK);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setOnExitListener(OnExitListener listener) {
        exitListener = listener;
    }

    public void setOnTapListener(OnTapListener listener) {
        tapListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        backgroundPaint.setAlpha(backgroundAlpha);
        canvas.drawRect(0, 0, getWidth(), getHeight(), backgroundPaint);
        canvas.save();
        canvas.translate(translateX, translateY);
        canvas.scale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }

    /**
     * This stub extends ImageView, so there is no pinch zoom or double-tap zoom, unlike the
     * library's DragPhotoView, which builds on PhotoView.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (!moved && Math.hypot(dx, dy) > touchSlop) {
                    moved = true;
                    // Only a mainly downward move starts a drag.
                    dragging = dy > 0 && dy > Math.abs(dx);
                    if (dragging && getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (dragging) {
                    update(dx, dy);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    release();
                } else if (!moved && tapListener != null) {
                    tapListener.onTap(this);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    springBack();
                }
                return true;
            default:
                return true;
        }
    }

    private void update(float dx, float dy) {
        translateX = dx;
        translateY = dy;
        float progress = getHeight() > 0 ? Math.max(0f, dy) / getHeight() : 0f;
        scale = Math.max(MIN_SCALE, 1f - progress);
        backgroundAlpha = (int) (255 * Math.max(0f, 1f - progress * 2f));
        invalidate();
    }

    private void release() {
        dragging = false;
        // The stub exits after a drag of more than a fifth of the view's height, where the library
        // uses a fixed distance in pixels.
        if (translateY > getHeight() / 5f) {
            if (exitListener != null) {
                exitListener.onExit(this, translateX, translateY, getWidth(), getHeight());
            }
        } else {
            springBack();
        }
    }

    private void springBack() {
        dragging = false;
        final float startX = translateX;
        final float startY = translateY;
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (Float) animation.getAnimatedValue();
                update(startX * f, startY * f);
            }
        });
        animator.start();
    }
}

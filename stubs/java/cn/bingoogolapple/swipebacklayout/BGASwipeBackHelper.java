/* Stand-in for cn.bingoogolapple.swipebacklayout (BGASwipeBackLayout): a small working replacement written for this project (called members only). */
package cn.bingoogolapple.swipebacklayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Swipe-to-go-back for one activity. The constructor wraps the activity's window content in a
 * layout that follows a horizontal drag to the right: the content slides with the finger (with a
 * shadow on its left edge), and on release it either slides out, after which the delegate's
 * onSwipeBackLayoutExecuted runs (usually swipeBackward(), which finishes the activity), or
 * slides back, after which onSwipeBackLayoutCancel runs.
 */
public class BGASwipeBackHelper {

    /** What the activity decides and is told about the swipe. */
    public interface Delegate {
        /** false turns swipe-back off for this activity. */
        boolean isSupportSwipeBack();

        /** slideOffset goes from 0 (in place) to 1 (fully slid out). */
        void onSwipeBackLayoutSlide(float slideOffset);

        void onSwipeBackLayoutCancel();

        void onSwipeBackLayoutExecuted();
    }

    private final Activity mActivity;
    private final Delegate mDelegate;
    private SwipeBackLayout mLayout;

    private boolean mSwipeBackEnable = true;
    private boolean mIsOnlyTrackingLeftEdge = true;
    /**
     * This starts at 0, which means dispatchDraw draws no shadow until setShadowResId is given a
     * nonzero id. The library's helper starts with a built-in shadow drawable.
     */
    private int mShadowResId;
    private boolean mIsNeedShowShadow = true;
    private boolean mIsShadowAlphaGradient = true;
    private final float mSwipeBackThreshold = 0.3f;

    public BGASwipeBackHelper(Activity activity, Delegate delegate) {
        mActivity = activity;
        mDelegate = delegate;
        if (delegate.isSupportSwipeBack()) {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            View content = decor.getChildAt(0);
            if (content != null) {
                decor.removeView(content);
                mLayout = new SwipeBackLayout(activity);
                mLayout.addView(content);
                decor.addView(mLayout, 0, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    }

    public BGASwipeBackHelper setSwipeBackEnable(boolean swipeBackEnable) {
        mSwipeBackEnable = swipeBackEnable;
        return this;
    }

    /** true: a swipe only starts from the left edge of the screen; false: from anywhere. */
    public BGASwipeBackHelper setIsOnlyTrackingLeftEdge(boolean isOnlyTrackingLeftEdge) {
        mIsOnlyTrackingLeftEdge = isOnlyTrackingLeftEdge;
        return this;
    }

    /**
     * The WeChat style moves the activity behind along with the swipe; that needs a translucent
     * window, which this replacement does not set up, so the flag is ignored.
     */
    public BGASwipeBackHelper setIsWeChatStyle(boolean isWeChatStyle) {
        return this;
    }

    /** The drawable drawn left of the sliding content. */
    public BGASwipeBackHelper setShadowResId(int shadowResId) {
        mShadowResId = shadowResId;
        return this;
    }

    public BGASwipeBackHelper setIsNeedShowShadow(boolean isNeedShowShadow) {
        mIsNeedShowShadow = isNeedShowShadow;
        return this;
    }

    /** true fades the shadow out as the content slides further. */
    public BGASwipeBackHelper setIsShadowAlphaGradient(boolean isShadowAlphaGradient) {
        mIsShadowAlphaGradient = isShadowAlphaGradient;
        return this;
    }

    /** Finishes the activity after a completed swipe; the content has already slid out. */
    public void swipeBackward() {
        BGAKeyboardUtil.closeKeyboard(mActivity);
        mActivity.finish();
        // The closing transition is turned off here with 0 and 0, so the activity leaves with no
        // animation once the content has slid out. The library's swipeBackward plays its own
        // backward transition animation instead.
        mActivity.overridePendingTransition(0, 0);
    }

    private boolean canSwipe() {
        return mSwipeBackEnable && mDelegate.isSupportSwipeBack() && !mActivity.isFinishing();
    }

    private final class SwipeBackLayout extends FrameLayout {
        private final int mTouchSlop;
        private final int mEdgeSize;
        private final float mMinFlingVelocity;
        private VelocityTracker mVelocityTracker;
        private ValueAnimator mAnimator;
        private float mDownX;
        private float mDownY;
        private float mStartX;
        private boolean mTracking;
        private boolean mDragging;

        SwipeBackLayout(Activity activity) {
            super(activity);
            float density = getResources().getDisplayMetrics().density;
            mTouchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
            mEdgeSize = Math.round(24 * density);
            mMinFlingVelocity = 800 * density;
        }

        boolean isSliding() {
            return mDragging || (mAnimator != null && mAnimator.isRunning());
        }

        private View content() {
            return getChildCount() > 0 ? getChildAt(0) : null;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (!canSwipe() || content() == null) {
                return false;
            }
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    down(ev);
                    break;
                case MotionEvent.ACTION_MOVE:
                    return checkStart(ev);
                default:
                    break;
            }
            return false;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (!canSwipe() || content() == null) {
                return super.onTouchEvent(ev);
            }
            trackVelocity(ev);
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    down(ev);
                    return mTracking;
                case MotionEvent.ACTION_MOVE:
                    if (mDragging || checkStart(ev)) {
                        setOffset(Math.max(0f, ev.getX() - mStartX));
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mDragging) {
                        release(ev.getActionMasked() == MotionEvent.ACTION_UP);
                    }
                    recycleVelocity();
                    return true;
                default:
                    return true;
            }
        }

        private void down(MotionEvent ev) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            mDragging = false;
            mTracking = !isSliding() && (!mIsOnlyTrackingLeftEdge || mDownX <= mEdgeSize);
            recycleVelocity();
            trackVelocity(ev);
        }

        private boolean checkStart(MotionEvent ev) {
            if (!mTracking) {
                return false;
            }
            trackVelocity(ev);
            float dx = ev.getX() - mDownX;
            float dy = ev.getY() - mDownY;
            if (dx > mTouchSlop && dx > Math.abs(dy)) {
                mDragging = true;
                mStartX = mDownX + mTouchSlop;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            }
            return false;
        }

        private void trackVelocity(MotionEvent ev) {
            if (mVelocityTracker == null) {
                mVelocityTracker = VelocityTracker.obtain();
            }
            mVelocityTracker.addMovement(ev);
        }

        private void recycleVelocity() {
            if (mVelocityTracker != null) {
                mVelocityTracker.recycle();
                mVelocityTracker = null;
            }
        }

        private void setOffset(float offset) {
            View content = content();
            int width = getWidth();
            if (content == null || width == 0) {
                return;
            }
            offset = Math.min(offset, width);
            content.setTranslationX(offset);
            mDelegate.onSwipeBackLayoutSlide(offset / width);
            invalidate();
        }

        private void release(boolean up) {
            mDragging = false;
            View content = content();
            float offset = content.getTranslationX();
            float velocity = 0f;
            if (up && mVelocityTracker != null) {
                mVelocityTracker.computeCurrentVelocity(1000);
                velocity = mVelocityTracker.getXVelocity();
            }
            int width = getWidth();
            final boolean finish = width > 0
                    && (offset / width >= mSwipeBackThreshold || velocity > mMinFlingVelocity);
            mAnimator = ValueAnimator.ofFloat(offset, finish ? width : 0f);
            mAnimator.setDuration(200);
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setOffset((Float) animation.getAnimatedValue());
                }
            });
            mAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (finish) {
                        mDelegate.onSwipeBackLayoutExecuted();
                    } else {
                        mDelegate.onSwipeBackLayoutCancel();
                    }
                }
            });
            mAnimator.start();
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            View content = content();
            if (content == null || !mIsNeedShowShadow || mShadowResId == 0) {
                return;
            }
            float left = content.getTranslationX();
            if (left <= 0f) {
                return;
            }
            Drawable shadow = ContextCompat.getDrawable(getContext(), mShadowResId);
            if (shadow == null) {
                return;
            }
            int shadowWidth = shadow.getIntrinsicWidth() > 0 ? shadow.getIntrinsicWidth()
                    : Math.round(10 * getResources().getDisplayMetrics().density);
            shadow.setBounds((int) left - shadowWidth, 0, (int) left, getHeight());
            int alpha = 255;
            if (mIsShadowAlphaGradient && getWidth() > 0) {
                alpha = (int) (255 * (1f - left / getWidth()));
            }
            shadow.setAlpha(Math.max(0, Math.min(255, alpha)));
            shadow.draw(canvas);
        }
    }
}

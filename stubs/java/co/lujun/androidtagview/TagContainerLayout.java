/* Stand-in for the AndroidTagView library (co.lujun.androidtagview): a small working replacement written for this project (called members only). */
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewGroup showing a list of strings as rounded TextView tags laid out in rows (at most maxLines
 * rows when maxLines > 0; tags that don't fit there are not shown). The container draws a rounded
 * border. Set the styles first: setTags builds the tags with the styles set so far.
 */
public class TagContainerLayout extends ViewGroup {

    private final List<String> tags = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF borderRect = new RectF();

    private float borderWidth;
    private float borderRadius;
    private int borderColor;
    private float tagBorderWidth;
    private float tagBorderRadius;
    private int tagBorderColor = 0xFF888888;
    private int tagBackgroundColor = 0xFFEEEEEE;
    private int tagTextColor = 0xFF333333;
    private float tagTextSize;
    private int tagHorizontalPadding;
    private int tagVerticalPadding;
    private int maxLines;
    private final int horizontalInterval;
    private final int verticalInterval;

    public TagContainerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        borderPaint.setStyle(Paint.Style.STROKE);
        horizontalInterval = dp(5);
        verticalInterval = dp(5);
        tagTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics());
        tagHorizontalPadding = dp(10);
        tagVerticalPadding = dp(8);
        borderWidth = dp(1) / 2f;
        borderRadius = dp(5);
        tagBorderWidth = dp(1) / 2f;
        tagBorderRadius = dp(15);
        borderColor = 0x22FF0000;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Replaces all tags with one TextView per string. */
    public void setTags(List<String> tags) {
        this.tags.clear();
        if (tags != null) {
            this.tags.addAll(tags);
        }
        removeAllViews();
        for (String text : this.tags) {
            addView(newTag(text));
        }
        requestLayout();
        invalidate();
    }

    private TextView newTag(String text) {
        TextView tag = new TextView(getContext());
        tag.setText(text);
        tag.setSingleLine(true);
        tag.setGravity(Gravity.CENTER);
        tag.setTextColor(tagTextColor);
        tag.setTextSize(TypedValue.COMPLEX_UNIT_PX, tagTextSize);
        tag.setPadding(tagHorizontalPadding, tagVerticalPadding, tagHorizontalPadding, tagVerticalPadding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(tagBackgroundColor);
        background.setCornerRadius(tagBorderRadius);
        background.setStroke(Math.round(tagBorderWidth), tagBorderColor);
        tag.setBackground(background);
        return tag;
    }

    // ------------------------------------------------------------ layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int available = widthSize - getPaddingLeft() - getPaddingRight();
        boolean bounded = widthMode != MeasureSpec.UNSPECIFIED;
        int childSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        int lines = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childSpec, childSpec);
            int w = child.getMeasuredWidth();
            if (bounded) {
                w = Math.min(w, available);
                child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), childSpec);
            }
            int h = child.getMeasuredHeight();
            if (lines == 0 || (bounded && lineWidth + horizontalInterval + w > available)) {
                if (maxLines > 0 && lines == maxLines) {
                    break;
                }
                if (lines > 0) {
                    width = Math.max(width, lineWidth);
                    height += lineHeight + verticalInterval;
                }
                lines++;
                lineWidth = w;
                lineHeight = h;
            } else {
                lineWidth += horizontalInterval + w;
                lineHeight = Math.max(lineHeight, h);
            }
        }
        width = Math.max(width, lineWidth);
        height += lineHeight;
        setMeasuredDimension(
                widthMode == MeasureSpec.EXACTLY ? widthSize : width + getPaddingLeft() + getPaddingRight(),
                heightMode == MeasureSpec.EXACTLY ? heightSize : height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int available = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lines = 0;
        int lineHeight = 0;
        boolean full = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (!full && (lines == 0 || x - getPaddingLeft() + horizontalInterval + w > available)) {
                if (maxLines > 0 && lines == maxLines) {
                    full = true;
                } else {
                    if (lines > 0) {
                        y += lineHeight + verticalInterval;
                    }
                    lines++;
                    x = getPaddingLeft();
                    lineHeight = 0;
                }
            } else if (!full) {
                x += horizontalInterval;
            }
            if (full) {
                child.layout(0, 0, 0, 0);
                continue;
            }
            child.layout(x, y, x + w, y + h);
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (borderWidth > 0) {
            float half = borderWidth / 2f;
            borderRect.set(half, half, getWidth() - half, getHeight() - half);
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(borderColor);
            canvas.drawRoundRect(borderRect, borderRadius, borderRadius, borderPaint);
        }
    }

    // ------------------------------------------------------------ styles

    public void setBorderWidth(float width) {
        borderWidth = width;
        invalidate();
    }

    public void setBorderRadius(float radius) {
        borderRadius = radius;
        invalidate();
    }

    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    public void setTagBorderWidth(float width) {
        tagBorderWidth = width;
    }

    public void setTagBorderRadius(float radius) {
        tagBorderRadius = radius;
    }

    public void setTagBorderColor(int color) {
        tagBorderColor = color;
    }

    public void setTagBackgroundColor(int color) {
        tagBackgroundColor = color;
    }

    public void setTagTextColor(int color) {
        tagTextColor = color;
    }

    /** Tag text size in pixels. */
    public void setTagTextSize(float size) {
        tagTextSize = size;
    }

    public void setTagHorizontalPadding(int padding) {
        tagHorizontalPadding = padding;
    }

    public void setTagVerticalPadding(int padding) {
        tagVerticalPadding = padding;
    }

    /** Colour of a tag's remove cross (this replacement shows no cross; kept for callers). */
    public void setCrossColor(int color) {
    }

    /** Colour theme; -1 (NONE) means the colours set with the setters, which is all this replacement supports. */
    public void setTheme(int theme) {
    }

    /** At most this many rows of tags (0 = no limit). */
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        requestLayout();
    }
}

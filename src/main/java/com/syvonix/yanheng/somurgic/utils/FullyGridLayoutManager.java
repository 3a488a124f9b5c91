/*
 * A GridLayoutManager that sizes its RecyclerView to fit every item, so the grid can sit inside a
 * scrolling parent without scrolling itself. onMeasure asks measureScrapChild for each position's
 * size, adds up row heights span by span and takes the widest row. It then adds padding unless the
 * parent fixed that dimension exactly. Each measured view goes back to the recycler at once.
 */
package com.syvonix.yanheng.somurgic.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 放在滚动布局里的网格：量出全部条目的高度，让 RecyclerView 一次显示全部条目。
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    /**
     * Measuring is done here in full, not by RecyclerView's auto-measure (which stops at the
     * space the parent offers).
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        return false;
    }

    /**
     * With span 3 and 7 items, rows start at positions 0, 3 and 6. Each row counts its tallest
     * cell, so row heights 40, 60 and 50 add up to 150 plus top and bottom padding.
     */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int count = state.getItemCount();
        int span = getSpanCount();
        int rowWidth = 0;
        int maxRowWidth = 0;
        int height = 0;
        int rowHeight = 0;
        for (int i = 0; i < count; i++) {
            // Only widthSpec is passed on: cell width comes from it, while height is left
            // unbounded.
            int[] size = measureScrapChild(recycler, i, widthSpec);
            if (size == null) {
                continue;
            }
            // Starting a new row: the previous row's tallest cell is added to the height before
            // the new row's totals reset.
            if (i % span == 0) {
                height += rowHeight;
                rowHeight = 0;
                rowWidth = 0;
            }
            rowWidth += size[0];
            // Widths add up within a row, so a full row is span times the cell width plus each
            // cell's side margins.
            maxRowWidth = Math.max(maxRowWidth, rowWidth);
            rowHeight = Math.max(rowHeight, size[1]);
        }
        height += rowHeight;
        int width = widthMode == View.MeasureSpec.EXACTLY ? widthSize : maxRowWidth + getPaddingLeft() + getPaddingRight();
        // An EXACTLY height wins outright; otherwise the summed height is used as is, so under
        // AT_MOST it can exceed the size the parent offered.
        height = heightMode == View.MeasureSpec.EXACTLY ? heightSize : height + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    private int[] measureScrapChild(RecyclerView.Recycler recycler, int position, int widthSpec) {
        View view;
        try {
            // getViewForPosition throws IndexOutOfBoundsException for a position past the
            // adapter's count; returning null lets onMeasure skip it.
            view = recycler.getViewForPosition(position);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
        RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
        // The spec width minus horizontal padding is split evenly across spans: 1000 px wide with
        // 10 px padding on each side and span 3 gives 980 / 3 = 326 px, and integer division drops
        // the remaining 2.
        int cellWidth = (View.MeasureSpec.getSize(widthSpec) - getPaddingLeft() - getPaddingRight()) / getSpanCount();
        int childWidthSpec = View.MeasureSpec.makeMeasureSpec(cellWidth, View.MeasureSpec.EXACTLY);
        // A fixed p.height is kept exactly, while WRAP_CONTENT lets the child report its full
        // content height against the unbounded parent spec.
        int childHeightSpec = ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                getPaddingTop() + getPaddingBottom(), p.height);
        view.measure(childWidthSpec, childHeightSpec);
        int[] size = new int[]{view.getMeasuredWidth() + p.leftMargin + p.rightMargin,
                view.getMeasuredHeight() + p.topMargin + p.bottomMargin};
        // Handed back to the recycler right after measuring, so layout can reuse the view instead
        // of inflating it again.
        recycler.recycleView(view);
        return size;
    }
}

/*
 * Detects that a RecyclerView has come to rest with its last item visible and calls onBottom,
 * which subclasses override. onScrolled records the last visible position for linear, grid or
 * staggered layouts. onScrollStateChanged compares that position with the item count once
 * scrolling stops.
 */
package com.syvonix.yanheng.somurgic.utils.adaptetr;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * RecyclerView 滑到底（停下时最后一条可见）时调用 onBottom，用于加载下一页。
 */
public class OnRcvScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Stays -1 until onScrolled runs; with any other kind of layout manager it keeps its last
     * value.
     */
    private int lastVisibleItemPosition = -1;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            // GridLayoutManager is a LinearLayoutManager too.
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // A staggered grid returns one last position per span; passing null lets the manager
            // allocate the array.
            int[] last = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            int max = -1;
            for (int p : last) {
                // The largest value across spans is the furthest item shown: spans ending at 17,
                // 19 and 18 give 19.
                max = Math.max(max, p);
            }
            lastVisibleItemPosition = max;
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Checked only when scrolling stops, so a fling to the end fires once per stop rather than
        // on every frame.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager != null
                && layoutManager.getChildCount() > 0
                && lastVisibleItemPosition >= layoutManager.getItemCount() - 1) {
            onBottom();
        }
    }

    /**
     * 滑到底部。
     */
    public void onBottom() {
    }
}

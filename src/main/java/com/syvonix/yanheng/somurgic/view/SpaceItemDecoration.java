/*
 * Adds a fixed vertical gap above each RecyclerView item except the one at adapter position 0.
 */
package com.syvonix.yanheng.somurgic.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表条目之间留 space 像素的间距（第一条上方不留）。
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) != 0) {
            // Only top is set, so left, right and bottom keep the values RecyclerView passed in.
            outRect.top = space;
        }
    }
}

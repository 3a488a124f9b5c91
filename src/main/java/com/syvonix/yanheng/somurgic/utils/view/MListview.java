/*
 * A ListView that grows to show every row, with only the two-argument constructor available.
 */
package com.syvonix.yanheng.somurgic.utils.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 同 CustomListView：高度撑开到全部条目的 ListView。
 */
public class MListview extends CustomListView {

    public MListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

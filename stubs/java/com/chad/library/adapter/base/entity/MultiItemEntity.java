/* Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library): a small working replacement written for this project (called members only). */
package com.chad.library.adapter.base.entity;

/** An item of a BaseMultiItemQuickAdapter: its type selects the row layout. */
public interface MultiItemEntity {
    int getItemType();
}

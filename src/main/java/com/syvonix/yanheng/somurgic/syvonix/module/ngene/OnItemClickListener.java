/*
 * Two no-argument callbacks: one for tapping an item, one for its X icon.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.ngene;

public interface OnItemClickListener {

    //点击Item
    void onItemListener();

    //点击X图标
    void onXgeneListener();
}

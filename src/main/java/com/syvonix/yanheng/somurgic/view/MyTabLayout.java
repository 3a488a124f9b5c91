/*
 * A TabLayout whose tabs are rebuilt from a list of title strings, one tab per title in list
 * order.
 */
package com.syvonix.yanheng.somurgic.view;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

import java.util.List;

/**
 * 用一组标题建标签的 TabLayout。
 */
public class MyTabLayout extends TabLayout {

    public MyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 清掉原有标签，每个标题建一个标签，选中第一个。
     */
    public void setTitle(List<String> titles) {
        removeAllTabs();
        // Nothing here selects a tab explicitly; TabLayout.addTab selects a tab added to an empty
        // layout, so the first title ends up selected.
        for (String title : titles) {
            addTab(newTab().setText(title));
        }
    }
}

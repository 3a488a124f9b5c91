/*
 * Carries one int count, fixed at construction and read through getCount.
 */
package com.syvonix.yanheng.somurgic.ui.orderdetail.event;

public class ChildrenEvent {
    private int count;

    public ChildrenEvent(int i) {
        count = i;
    }

    public int getCount() {
        return count;
    }
}

/*
 * Carries one select-all flag, set by the constructor and readable or changeable afterward through
 * its getter and setter.
 */
package com.syvonix.yanheng.somurgic.ui.mycar.event;

public class MyCarSelectEvent {
    private boolean isSelectAll;

    public MyCarSelectEvent(boolean isSelectAll){
        this.isSelectAll=isSelectAll;
    }

    public boolean isSelectAll() {
        return isSelectAll;
    }

    public void setSelectAll(boolean selectAll) {
        isSelectAll = selectAll;
    }
}

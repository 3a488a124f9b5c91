/*
 * Event carrying a web page's vertical scroll position in one int.
 */
package com.syvonix.yanheng.somurgic.ui.fragment.mall.event;

/**
 * 传递网页的滚动位置
 */

public class UpdateWebEvent {

    public int scrollY;

    public UpdateWebEvent(int scrollY) {
        this.scrollY = scrollY;
    }
}

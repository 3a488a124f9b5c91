/*
 * Event carrying one flag for whether the buy option is shown.
 */
package com.syvonix.yanheng.somurgic.ui.fragment.mall.event;

/**
 * 是否显示购买
 */

public class IsShowBuyEvent {

    public boolean isShowBuy;

    public IsShowBuyEvent(boolean isShowBuy) {
        this.isShowBuy = isShowBuy;
    }
}

/*
 * Event carrying the selected SKU label string for another page.
 */
package com.syvonix.yanheng.somurgic.ui.fragment.mall.event;

/**
 * 用于传递sku标签的页面
 */

public class IsShowSkuEvent {

    public String sku_select;

    public IsShowSkuEvent(String sku_select) {
        this.sku_select = sku_select;
    }
}

/*
 * Carries one public, mutable int, skuSelect, set by the constructor.
 */
package com.syvonix.yanheng.somurgic.ui.mycar.event;

public class PriceChangeEvent {
    public int skuSelect;

    public PriceChangeEvent(int skuSelect) {
        this.skuSelect = skuSelect;
    }
}

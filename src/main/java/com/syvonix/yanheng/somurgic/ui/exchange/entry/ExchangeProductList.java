/*
 * Groups a category's products under a title, with a type code for the kind of group; each
 * instance is one entry of ExchangeAllBean's item list.
 */
package com.syvonix.yanheng.somurgic.ui.exchange.entry;

import java.util.List;

public class ExchangeProductList {
    /**
     * type:  0七大类商品   1 九宫格折扣商品
     * title:全部商品
     */
    private int type;
    private String title;
    private List<ExchangeProduct> item;

    public List<ExchangeProduct> getItem() {
        return item;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}

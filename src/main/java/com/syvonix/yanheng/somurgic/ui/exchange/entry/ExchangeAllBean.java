/*
 * Holds one page of exchange catalog data: an item count, a discount-display flag and the category
 * lists, exposed through getters only.
 */
package com.syvonix.yanheng.somurgic.ui.exchange.entry;

import java.util.List;

public class ExchangeAllBean {


    /**
     * 商品总个数
     */
    private int total;
    /**
     * 折扣商品是否显示  1显示  0 不显示
     */
    private int is_discount;


    /**
     * 商品分类列表
     */
    private List<ExchangeProductList> item;

    /**
     * Only a value of 1 gives true; 0 or any other value gives false.
     */
    public boolean isShowdiscount() {
        return is_discount == 1;
    }

    public List<ExchangeProductList> getItem() {
        return item;
    }

    public int getTotal() {
        return total;
    }
}

/*
 * Holds one catalog product as shown in a category list. Its unit price and total price in points
 * are turned into display text by an integralFormat helper identical to ExchangeHistoryBean's.
 */
package com.syvonix.yanheng.somurgic.ui.exchange.entry;

import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;

public class ExchangeProduct {
    private String icon;
    private int price;
    private String product_name;
    private int product_point_id;
    /**
     * 图片背景是否跳转 0为不跳 1 为跳转
     */
    private int show_type;
    private int total_price;

    public String getIcon() {
        return icon;
    }

    public int getPrice() {
        return price;
    }

    public String getProduct_name() {
        return product_name;
    }

    public int getProduct_point_id() {
        return product_point_id;
    }

    /**
     * product_point_id and show_type are the only fields with setters; the rest have getters only.
     */
    public void setProduct_point_id(int product_point_id) {
        this.product_point_id = product_point_id;
    }

    public int getShow_type() {
        return show_type;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }

    public int getTotal_price() {
        return total_price;
    }


    public String getIntegralPrice() {
        return integralFormat(price);
    }

    public String getIntegralTotalPrice() {
        return integralFormat(total_price);
    }

    /**
     * Formats the given amount, not the price field, through the points resource string.
     */
    private String integralFormat(int price) {
        return App.getContext().getString(R.string.exchange_shop_integral, price);
    }
}

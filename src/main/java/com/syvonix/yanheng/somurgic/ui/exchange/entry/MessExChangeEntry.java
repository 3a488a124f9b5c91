/*
 * Carries the result of a successful exchange: the exchange and product ids, the show_type code
 * for which detail page to open, and the order code, each with a getter and setter.
 */
package com.syvonix.yanheng.somurgic.ui.exchange.entry;

/**
 * <pre>
 *    desc   : 兑换成功
 * </pre>
 */
public class MessExChangeEntry {
    private int exchange_id;
    /**
     * 跳转页面  0为详情  1为九宫格详情  2为9张图片详情
     */
    private int show_type;
    private int product_id;
    /**
     * 订单号
     */
    private String order_code;

    public int getExchange_id() {
        return exchange_id;
    }

    public void setExchange_id(int exchange_id) {
        this.exchange_id = exchange_id;
    }

    /**
     * show_type is stored as received; values other than 0, 1 and 2 are not rejected here.
     */
    public int getShow_type() {
        return show_type;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public String getOrder_code() {
        return order_code;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }
}

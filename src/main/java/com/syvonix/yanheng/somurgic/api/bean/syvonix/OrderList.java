/*
 * Holds one order of the member's list: header fields for code, creation time, states, price,
 * count and a representative product, plus productList for its lines. Every field has a getter and
 * setter pair, and both this class and ProductListBean implement Serializable, so a whole order
 * with its lines can be serialized as one object; a line type that is not Serializable would break
 * that. The three state ints are independent fields, each read through its own getter.
 */
package com.syvonix.yanheng.somurgic.api.bean.syvonix;

import java.io.Serializable;
import java.util.List;

/**
 * One order of "我的订单", as decrypted from EncryptOrderList's data (a JSON array of these, read
 * by fastjson through the setters).
 */
public class OrderList implements Serializable {

    private String order_code;
    /**
     * order_create_time is kept as the answer's text; no date parsing happens here.
     */
    private String order_create_time;
    /** 0 normal, 1 cancelled (交易关闭). */
    private int order_state;
    /** 0 unpaid (待付款), otherwise paid. */
    private int show_state;
    /** 1 when the paid order still waits for its delivery address. */
    private int need_fill_address;
    /**
     * pay_price is the order-level amount, stored apart from the lines' price and num and never
     * recomputed from them, so a setter call on either side leaves the other unchanged.
     */
    private int pay_price;
    /**
     * buy_num is the header's count, separate from each line's num.
     */
    private int buy_num;
    /**
     * product_id, product_name, product_content and icon describe one product on the header, even
     * when productList holds several lines.
     */
    private int product_id;
    private String product_name;
    private String product_content;
    private String icon;
    /**
     * productList stays null if it is never set, so callers loop over it only after a null check.
     */
    private List<ProductListBean> productList;

    public String getOrder_code() {
        return order_code;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    public String getOrder_create_time() {
        return order_create_time;
    }

    public void setOrder_create_time(String order_create_time) {
        this.order_create_time = order_create_time;
    }

    public int getOrder_state() {
        return order_state;
    }

    public void setOrder_state(int order_state) {
        this.order_state = order_state;
    }

    public int getShow_state() {
        return show_state;
    }

    public void setShow_state(int show_state) {
        this.show_state = show_state;
    }

    public int getNeed_fill_address() {
        return need_fill_address;
    }

    public void setNeed_fill_address(int need_fill_address) {
        this.need_fill_address = need_fill_address;
    }

    public int getPay_price() {
        return pay_price;
    }

    public void setPay_price(int pay_price) {
        this.pay_price = pay_price;
    }

    public int getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(int buy_num) {
        this.buy_num = buy_num;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_content() {
        return product_content;
    }

    public void setProduct_content(String product_content) {
        this.product_content = product_content;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductListBean> productList) {
        this.productList = productList;
    }

    /**
     * One line of the order: a SKU, its price and count.
     */
    public static class ProductListBean implements Serializable {
        private String product_type;
        /**
         * sku_url and sku_param are kept as given, and the parameter text is not parsed.
         */
        private String sku_url;
        private String sku_param;
        /**
         * price and num are kept as two separate ints; no line total is stored or computed here.
         */
        private int price;
        private int num;

        public String getProduct_type() {
            return product_type;
        }

        public void setProduct_type(String product_type) {
            this.product_type = product_type;
        }

        public String getSku_url() {
            return sku_url;
        }

        public void setSku_url(String sku_url) {
            this.sku_url = sku_url;
        }

        public String getSku_param() {
            return sku_param;
        }

        public void setSku_param(String sku_param) {
            this.sku_param = sku_param;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}

/*
 * Holds the details of one exchange order, including delivery, receiver, point amounts and state
 * codes. It has plain getters and setters plus getFormat methods that build display text. Those
 * methods either append a raw field after a label string read from the application resources, or
 * pass an int amount as the format argument of a resource string. Point amounts come from
 * total_price, price and d_price; the coupon line is the difference between total_price and price.
 */
package com.syvonix.yanheng.somurgic.ui.exchange.entry;

import android.text.TextUtils;

import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.utils.TimeUtils;

public class ExchangeHistoryDetail {
    /**
     * 物流公司
     */
    private String express_name;
    /**
     * 物流单号
     */
    private String express_num;
    /**
     * 收件人手机号
     */
    private String receive_mobile;
    /**
     * Total in points; getFormatCoupon_price subtracts price from it.
     */
    private int total_price;
    private long create_time;
    /**
     * 商品Icon
     */
    private String icon;
    /**
     * 商品详情图片背景
     */
    private String icon_detail;

    public String getIcon_detail() {
        return icon_detail;
    }

    public void setIcon_detail(String icon_detail) {
        this.icon_detail = icon_detail;
    }

    public String getSku_param() {
        return sku_param;
    }

    /**
     * A null or empty sku_param yields an empty string with no label. Otherwise the label is
     * followed directly by the value, with no separator added.
     */
    public String getFormatSku_param() {
        if (!TextUtils.isEmpty(sku_param)) {
            return App.getContext().getString(R.string.exchange_history_product_select) +
                    sku_param;
        }
        return "";
    }

    /**
     * 规格
     */
    private String sku_param;
    /**
     * 商品名称
     */
    private String product_name;
    /**
     * 下单时间
     */
    private long order_create_time;
    private String receive_name;
    /**
     * 微商城订单号
     */
    private String order_code;
    /**
     * 地址
     */
    private String receive_address;
    /**
     * 微商城积分
     */
    private int d_price;
    /**
     * 使用积分
     */
    private int price;
    /**
     * 订单状态
     */
    private int state;
    /**
     * 订单状态: 发货中（4）、已取消（5）  已完成（6）
     */
    private int order_state;
    /**
     * 订单状态ID
     */
    private int order_state_check;
    /**
     * 小于0表示退款中
     **/
    private String kf_state;
    /**
     * 兑换数量
     */
    private int buy_num = 1;

    public void setKf_state(String kf_state) {
        this.kf_state = kf_state;
    }

    /**
     * The state is kept as a String, so a caller must parse it to a number before testing whether
     * it is below zero.
     */
    public String getKf_state() {
        return kf_state;
    }

    /**
     * buy_num starts at 1, so an object whose data never sets it reports a single item.
     */
    public int getBuy_num() {
        return buy_num;
    }

    public String getExpress_name() {
        return express_name;
    }

    /**
     * A null express_name is appended as the text null after the label; getFormatExpress_num and
     * getFormatOrder_code behave the same way.
     */
    public String getFormatExpress_name() {
        return App.getContext()
                .getString(R.string.exchange_history_product_send_company) +
                express_name;
    }

    public void setExpress_name(String express_name) {
        this.express_name = express_name;
    }

    public String getExpress_num() {
        return express_num;
    }

    public String getFormatExpress_num() {
        return App.getContext()
                .getString(R.string.exchange_history_detail_send_id) +
                express_num;
    }

    public void setExpress_num(String express_num) {
        this.express_num = express_num;
    }

    public String getReceive_mobile() {
        return receive_mobile;
    }

    public void setReceive_mobile(String receive_mobile) {
        this.receive_mobile = receive_mobile;
    }

    public int getTotal_price() {
        return total_price;
    }

    /**
     * Passes total_price as the resource's format argument instead of appending it, so the
     * resource string decides where the number appears.
     */
    public String getFormatTotal_price() {
        return App.getContext().getString(R.string.exchange_history_product_order_total_price, total_price);
    }

    /**
     * The coupon amount is total_price minus price: a total of 500 with 350 points used shows 150,
     * and the result goes negative if price exceeds total_price.
     */
    public String getFormatCoupon_price() {
        return App.getContext().getString(R.string.exchange_history_product_order_coupon, (total_price - price));
    }

    public void setTotal_price(int total_price) {
        this.total_price = total_price;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public int getOrder_state_check() {
        return order_state_check;
    }

    public void setOrder_state_check(int order_state_check) {
        this.order_state_check = order_state_check;
    }

    public String getOrder_code() {
        return order_code;
    }

    public String getFormatOrder_code() {
        return App.getContext().getString(R.string.exchange_history_product_order_id) +
                order_code;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    public long getOrder_create_time() {
        return order_create_time;
    }

    /**
     * Formats order_create_time as epoch milliseconds after the order-time label.
     * getFormatExchange_time formats create_time with another label.
     */
    public String getFormatOrder_create_time() {
        return App.getApp().getString(R.string.exchange_history_product_order_time) +
                TimeUtils.millis2String(order_create_time);
    }

    public String getFormatExchange_time() {
        return App.getApp().getString(R.string.exchange_history_product_time) +
                TimeUtils.millis2String(create_time);
    }

    public void setOrder_create_time(long order_create_time) {
        this.order_create_time = order_create_time;
    }

    public int getPrice() {
        return price;
    }

    /**
     * getFormatPrice and getFormatOrderPrice format the same price through different resource
     * strings. getFormatD_price reuses the plain points resource for d_price.
     */
    public String getFormatPrice() {
        return App.getContext().getString(R.string.exchange_shop_integral, price);
    }

    public String getFormatOrderPrice() {
        return App.getContext().getString(R.string.exchange_history_product_order_price, price);
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getReceive_name() {
        return receive_name;
    }

    public void setReceive_name(String receive_name) {
        this.receive_name = receive_name;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getOrder_state() {
        return order_state;
    }

    public void setOrder_state(int order_state) {
        this.order_state = order_state;
    }

    public String getReceive_address() {
        return receive_address;
    }

    public void setReceive_address(String receive_address) {
        this.receive_address = receive_address;
    }

    public int getD_price() {
        return d_price;
    }

    public void setD_price(int d_price) {
        this.d_price = d_price;
    }

    public String getFormatD_price() {
        return App.getContext().getString(R.string.exchange_shop_integral, d_price);
    }

}

/*
 * Holds one exchange history row and turns its numbers into display text. Both point getters share
 * integralFormat, which formats the int through a string resource read from the application
 * context. getFormatTime hands create_time to TimeUtils.
 */
package com.syvonix.yanheng.somurgic.ui.exchange.entry;

import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.utils.TimeUtils;

public class ExchangeHistoryBean {
    private int exchange_id;
    /**
     * 跳转页面  0为详情  1为九宫格详情  2为9张图片详情
     */
    private int show_type;
    /**
     * 商品icon/背景
     */
    private String icon;
    /**
     * 商品detail/背景
     */
    private String icon_detail;
    /**
     * 商品对应的（单价）积分
     */
    private int price;

    public String getIcon_detail() {
        return icon_detail;
    }

    public void setIcon_detail(String icon_detail) {
        this.icon_detail = icon_detail;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    private long create_time;
    /**
     * 商品名称
     */
    private String product_name;
    /**
     * 总积分（单价*数量） 就是显示在列表的积分（0 标识没有就不展示）
     */
    private int total_price;

    public long getCreate_time() {
        return create_time;
    }

    public int getExchange_id() {
        return exchange_id;
    }

    public String getIcon() {
        return icon;
    }

    public int getPrice() {
        return price;
    }

    public String getProduct_name() {
        return product_name;
    }

    public int getTotal_price() {
        return total_price;
    }

    public int getShow_type() {
        return show_type;
    }


    public String getIntegralPrice() {
        return integralFormat(price);
    }

    public String getIntegralTotalPrice() {
        // A total_price of 0 is formatted like any other value; leaving it out of the list is up
        // to the caller.
        return integralFormat(total_price);
    }

    public String getFormatTime() {
        return TimeUtils.millis2String(create_time);
    }

    /**
     * The price parameter shadows the field, so each getter passes in which amount to format.
     */
    private String integralFormat(int price) {
        return App.getContext().getString(R.string.exchange_shop_integral, price);
    }
}

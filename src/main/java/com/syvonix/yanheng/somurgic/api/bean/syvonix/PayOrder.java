package com.syvonix.yanheng.somurgic.api.bean.syvonix;

/**
 * Answer of app/payOrder.json, the zero-price payment: need_fill_address "1" when the paid order
 * still needs its delivery address.
 */
public class PayOrder {

    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String need_fill_address;
    }
}

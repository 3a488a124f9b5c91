package com.syvonix.yanheng.somurgic.wxapi;

/**
 * Answer of app/confirmPay.json: whether the server has the order as paid (status 200) and what
 * the paid order needs next.
 */
public class PayEntry {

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
        /** "1" when the order still needs its delivery address. */
        private String need_fill_address;

        public String getNeed_fill_address() {
            return need_fill_address;
        }
    }
}

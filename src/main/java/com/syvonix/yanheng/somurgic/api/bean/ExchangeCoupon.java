package com.syvonix.yanheng.somurgic.api.bean;

/**
 * 兑换优惠券的结果
 */
public class ExchangeCoupon {

    private int status;
    private Object msg;
    private Object data;

    public int getStatus() {
        return status;
    }

    public Object getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}

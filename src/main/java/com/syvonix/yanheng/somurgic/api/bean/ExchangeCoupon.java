/*
 * Holds a coupon exchange's status and an Object msg that must be cast before it is used as text.
 */
package com.syvonix.yanheng.somurgic.api.bean;

/**
 * 兑换优惠券的结果
 */
public class ExchangeCoupon {

    private int status;
    private Object msg;

    public int getStatus() {
        return status;
    }

    public Object getMsg() {
        return msg;
    }
}

package com.syvonix.yanheng.somurgic.api.bean.syvonix;

/**
 * 优惠券列表：data 是 DES 加密的 ObtainCoupon 数组 JSON
 */
public class CouponList {

    private int status;
    private String msg;
    private String data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}

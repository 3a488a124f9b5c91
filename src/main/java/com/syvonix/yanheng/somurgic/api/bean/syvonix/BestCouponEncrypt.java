package com.syvonix.yanheng.somurgic.api.bean.syvonix;

/**
 * Answer of app/getBestCoupon.json: data is the DES-encrypted JSON of the member's best coupon (a BestCoupon).
 */
public class BestCouponEncrypt {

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

package com.syvonix.yanheng.somurgic.api.bean.syvonix;

/**
 * 我的订单 (app/getOrderListCar.json): data is the DES-encrypted JSON array of OrderList.
 */
public class EncryptOrderList {

    private int status;
    private String data;

    public int getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }
}

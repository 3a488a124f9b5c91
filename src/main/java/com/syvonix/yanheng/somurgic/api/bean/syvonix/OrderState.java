package com.syvonix.yanheng.somurgic.api.bean.syvonix;

/**
 * Answer of app/getOrderState.json (nothing reads its data).
 */
public class OrderState {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}

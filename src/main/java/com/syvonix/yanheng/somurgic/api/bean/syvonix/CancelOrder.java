/*
 * Holds the cancel-order answer's status and msg, with no data mapped.
 */
package com.syvonix.yanheng.somurgic.api.bean.syvonix;

/**
 * Answer of app/cancelOrder.json.
 */
public class CancelOrder {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}

/*
 * The reply to saving a receiving address: status and msg, with data left as a plain Object that
 * callers must cast themselves.
 */
package com.syvonix.yanheng.somurgic.api.bean;

/**
 * 提交收货人地址的结果（content/updateAddress.json）
 */
public class ConfirmAddress {

    private int status;
    private String msg;
    private Object data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}

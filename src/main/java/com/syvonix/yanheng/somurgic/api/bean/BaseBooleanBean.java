/*
 * A reply whose payload is a single boolean. BooleanBean extends it without adding members.
 */
package com.syvonix.yanheng.somurgic.api.bean;

/**
 * data 为布尔值的应答 {status, msg, data}：status 为 200 表示成功。
 */
public class BaseBooleanBean {

    private int status;
    private String msg;
    /**
     * Being primitive, it is false until something assigns it.
     */
    private boolean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isData() {
        return data;
    }
}

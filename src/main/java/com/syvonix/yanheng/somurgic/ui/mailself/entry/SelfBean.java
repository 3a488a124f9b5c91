/*
 * Holds the save response's status code and message, both read-only.
 */
package com.syvonix.yanheng.somurgic.ui.mailself.entry;

/**
 * 保存自行回寄快递信息的应答（exp/saveSampleBackExpress.json）。
 */
public class SelfBean {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}

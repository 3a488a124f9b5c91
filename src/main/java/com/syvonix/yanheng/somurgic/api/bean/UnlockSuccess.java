package com.syvonix.yanheng.somurgic.api.bean;

/**
 * 解锁服务的结果
 */
public class UnlockSuccess {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}

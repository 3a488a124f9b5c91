package com.syvonix.yanheng.somurgic.api.bean;

/**
 * 未读消息数
 */
public class MessageCount {

    private int status;
    private String msg;
    private int data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public int getData() {
        return data;
    }
}

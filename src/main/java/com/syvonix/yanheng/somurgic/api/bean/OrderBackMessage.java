package com.syvonix.yanheng.somurgic.api.bean;

/**
 * Answer of message/orderMessage.json, the paid-order message.
 */
public class OrderBackMessage {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}

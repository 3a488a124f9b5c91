package com.syvonix.yanheng.somurgic.api.bean;

/**
 * 单条消息设为已读的结果
 */
public class MessageRead {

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

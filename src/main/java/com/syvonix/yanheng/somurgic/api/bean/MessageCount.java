/*
 * Holds the unread message count as the int data beside status; it is 0 when unset.
 */
package com.syvonix.yanheng.somurgic.api.bean;

/**
 * 未读消息数
 */
public class MessageCount {

    private int status;
    private int data;

    public int getStatus() {
        return status;
    }

    public int getData() {
        return data;
    }
}

/*
 * Keeps only the status code of marking every message read.
 */
package com.syvonix.yanheng.somurgic.api.bean;

/**
 * 全部消息设为已读的结果
 */
public class MessageReadAll {

    private int status;

    public int getStatus() {
        return status;
    }
}

/*
 * Keeps only the status code of marking one message read.
 */
package com.syvonix.yanheng.somurgic.api.bean;

/**
 * 单条消息设为已读的结果
 */
public class MessageRead {

    private int status;

    public int getStatus() {
        return status;
    }
}

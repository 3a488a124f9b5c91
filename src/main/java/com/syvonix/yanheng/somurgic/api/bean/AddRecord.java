/*
 * Result of adding a checkup record: only a status code and a message, with no data block.
 */
package com.syvonix.yanheng.somurgic.api.bean;

/**
 * 添加体检记录的结果
 */
public class AddRecord {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}

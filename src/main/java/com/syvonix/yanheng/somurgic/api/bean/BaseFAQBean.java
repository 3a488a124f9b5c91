/*
 * Holds only the status code of a community call, with no field for a message or data.
 */
package com.syvonix.yanheng.somurgic.api.bean;

/**
 * 问答社区接口的通用结果
 */
public class BaseFAQBean {

    private int status;

    public int getStatus() {
        return status;
    }
}

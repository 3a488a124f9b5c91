package com.syvonix.yanheng.somurgic.api.bean;

/**
 * 问答社区接口的通用结果
 */
public class BaseFAQBean {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}

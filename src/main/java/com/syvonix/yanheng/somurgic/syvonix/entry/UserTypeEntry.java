package com.syvonix.yanheng.somurgic.syvonix.entry;

/**
 * 上传手机信息的结果
 */
public class UserTypeEntry {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}

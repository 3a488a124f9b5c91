/*
 * Wraps a version check whose only payload is the int flag is_update.
 */
package com.syvonix.yanheng.somurgic.api.bean;

/**
 * 版本检测：is_update 为 1 时有新版本
 */
public class CheckVersionInfo {

    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Primitive, so it is 0 until assigned, which does not match the value 1 that marks a new
         * version.
         */
        private int is_update;

        public int getIs_update() {
            return is_update;
        }
    }
}

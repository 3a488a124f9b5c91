/*
 * Wraps a phone-number check: status and msg, then data with the account state and the date field,
 * both kept as strings.
 */
package com.syvonix.yanheng.somurgic.api.bean;

/**
 * 手机号是否存在：state 为账号状态，date 为已发送的验证码
 */
public class CheckPhoneExist {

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
         * A string code whose values are not listed in this class.
         */
        private String state;
        private String date;

        public String getState() {
            return state;
        }

        public String getDate() {
            return date;
        }
    }
}

/*
 * Holds the result of a WeChat code login: a status, a message and a data block. The data block
 * says whether a phone number and an open id are already bound and carries the open_id. Once the
 * account is bound it also carries the member's LoginInfo.DataBean. Every field has only a getter,
 * so the values are set directly on the fields.
 */
package com.syvonix.yanheng.somurgic.api;

import com.syvonix.yanheng.somurgic.api.bean.LoginInfo;

/**
 * 微信 code 登录的结果：是否已绑定手机号和微信、open_id，以及已绑定时的用户信息
 */
public class WexinCodeLoginEntry {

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
        private boolean isMobile;
        private boolean isOpenId;
        private String open_id;
        private LoginInfo.DataBean member;

        public boolean isMobile() {
            return isMobile;
        }

        public boolean isOpenId() {
            return isOpenId;
        }

        public String getOpen_id() {
            return open_id;
        }

        public LoginInfo.DataBean getMember() {
            return member;
        }
    }
}

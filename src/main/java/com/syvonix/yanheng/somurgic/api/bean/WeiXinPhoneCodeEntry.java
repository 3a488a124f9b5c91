/*
 * Reads only status and msg; unlike the other code answers, it has no data field.
 */
package com.syvonix.yanheng.somurgic.api.bean;

/**
 * 微信绑定手机号时获取验证码的结果
 */
public class WeiXinPhoneCodeEntry {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}

/*
 * Same shape as the registration-code answer: status, msg and an untyped data that the caller
 * casts before using the code.
 */
package com.syvonix.yanheng.somurgic.api.bean;

/**
 * 找回密码验证码：data 为发送到手机的验证码
 */
public class UpdatePasswordAndAchieveVerificationCodeInfo {

    private int status;
    private String msg;
    private Object data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}

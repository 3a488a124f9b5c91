/*
 * data is an untyped Object, so callers have to check its type or cast it before reading the code.
 */
package com.syvonix.yanheng.somurgic.api.bean;

/**
 * 注册验证码：data 为发送到手机的验证码
 */
public class RegisterVerificationCode {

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

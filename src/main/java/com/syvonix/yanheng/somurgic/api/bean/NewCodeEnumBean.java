/*
 * Carries a phone-number check answer whose data is held as one of CodeEnum's three constants
 * rather than as a plain string.
 */
package com.syvonix.yanheng.somurgic.api.bean;

/**
 * 手机号状态：YOUMIMA 已设密码，MEIMIMA 已注册未设密码，WEIZHUCE 未注册（后两种已发送验证码）
 */
public class NewCodeEnumBean {

    public enum CodeEnum {
        YOUMIMA, MEIMIMA, WEIZHUCE
    }

    private int status;
    private String msg;
    private CodeEnum data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public CodeEnum getData() {
        return data;
    }
}

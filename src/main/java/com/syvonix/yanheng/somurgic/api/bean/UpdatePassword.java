/*
 * Reads only status and msg from the password-change answer.
 */
package com.syvonix.yanheng.somurgic.api.bean;

/**
 * 修改密码的结果
 */
public class UpdatePassword {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}

/*
 * Holds the authorization code taken from a WeChat login response, set and read through plain
 * accessors.
 */
package com.syvonix.yanheng.somurgic.wxapi.bean;

/**
 * 微信授权登录回调（SendAuth.Resp）的字段副本
 */
public class WXBaseRespEntity {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}

package com.syvonix.yanheng.somurgic.wxapi.bean;

/**
 * 微信授权登录回调（SendAuth.Resp）的字段副本
 */
public class WXBaseRespEntity {

    private int errCode;
    private String errStr;
    private String code;
    private String state;

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getErrStr() {
        return errStr;
    }

    public void setErrStr(String errStr) {
        this.errStr = errStr;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}

package com.syvonix.yanheng.somurgic.api.bean;

/**
 * 是否显示服务升级
 */
public class UpdateShowServiceBean {

    private int status;
    private String msg;
    private boolean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isData() {
        return data;
    }
}

package com.syvonix.yanheng.somurgic.api.bean.syvonix;

/**
 * Answer of app/getProduct (nothing reads its data).
 */
public class CommodityInformation {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}

package com.syvonix.yanheng.somurgic.api.bean;

/**
 * Answer of shopp/productList.json (nothing reads its data).
 */
public class MallProducts {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}

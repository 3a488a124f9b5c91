package com.syvonix.yanheng.somurgic.api.bean.syvonix;

/**
 * Answer of app/getProductList.json (nothing reads its data).
 */
public class Products {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}

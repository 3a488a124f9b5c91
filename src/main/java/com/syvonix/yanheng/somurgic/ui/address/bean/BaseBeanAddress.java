package com.syvonix.yanheng.somurgic.ui.address.bean;

/**
 * Answer of a new address (periphery/saveAndUpdateMemberAddress.json): data is the new address id.
 */
public class BaseBeanAddress {

    private int status;
    private String msg;
    private int data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public int getData() {
        return data;
    }
}

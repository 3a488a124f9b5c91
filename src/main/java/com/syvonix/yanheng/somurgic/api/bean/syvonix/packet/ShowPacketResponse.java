/*
 * Parsed reply of APIManager.getIsShowPacketIcon; both fields are ints, so a missing key leaves 0.
 */
package com.syvonix.yanheng.somurgic.api.bean.syvonix.packet;

/**
 * 是否显示红包入口：data 为 1 时显示
 */
public class ShowPacketResponse {

    private int status;
    private int data;

    public int getStatus() {
        return status;
    }

    public int getData() {
        return data;
    }
}

/*
 * Status and balance are both ints, so an absent value reads as 0, not null.
 */
package com.syvonix.yanheng.somurgic.syvonix.entry;

/**
 * 我的积分（integral/contIntegral.json）：data 为当前积分余额。
 */
public class InteGralEntry {
    private int status;
    private int data;

    public int getStatus() {
        return status;
    }

    public int getData() {
        return data;
    }
}

/*
 * Read-only holder for an int status and a String data. Nothing in the class sets either field, so
 * both stay 0 and null unless filled from outside.
 */
package com.syvonix.yanheng.somurgic.ui.xgene.entry;

/**
 * X-GENE 分享图上的二维码：data 为二维码图片地址
 */
public class CreateScanCodeEntry {

    private int status;
    private String data;

    public int getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }
}

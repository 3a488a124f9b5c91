package com.syvonix.yanheng.somurgic.api.bean.syvonix;

/**
 * 已出报告的样本数（app/getReportSample.json）。
 */
public class SampleSize {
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

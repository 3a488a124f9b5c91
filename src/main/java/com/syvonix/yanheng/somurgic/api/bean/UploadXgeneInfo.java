package com.syvonix.yanheng.somurgic.api.bean;

/**
 * 上传 X-GENE 分享图的回执
 */
public class UploadXgeneInfo {

    private int status;
    private String msg;
    private String data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}

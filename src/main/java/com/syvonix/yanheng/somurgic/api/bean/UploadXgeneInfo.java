/*
 * Only the status of the upload answer is mapped; nothing else is kept.
 */
package com.syvonix.yanheng.somurgic.api.bean;

/**
 * 上传 X-GENE 分享图的回执
 */
public class UploadXgeneInfo {

    private int status;

    public int getStatus() {
        return status;
    }
}

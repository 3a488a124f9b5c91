/*
 * Only a status code and a message come back, with no data block.
 */
package com.syvonix.yanheng.somurgic.api.bean;

/**
 * 同意或拒绝亲属查看基因报告的结果
 */
public class AgreebuildRelation {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}

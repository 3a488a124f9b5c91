/*
 * Keeps only the status code returned when a sample's sharing is revoked.
 */
package com.syvonix.yanheng.somurgic.api.bean;

/**
 * 取消样本授权的应答（app/deleteBindPermissions.json）。
 */
public class DeleteBindPermissions {
    private int status;

    public int getStatus() {
        return status;
    }
}

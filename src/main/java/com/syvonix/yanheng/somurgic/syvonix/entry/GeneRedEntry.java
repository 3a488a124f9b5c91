/*
 * Holds only a status code, which reads 0 when unset.
 */
package com.syvonix.yanheng.somurgic.syvonix.entry;

/**
 * 点击基因应用后的回执：status 为 200 时该应用的小红点消失
 */
public class GeneRedEntry {

    private int status;

    public int getStatus() {
        return status;
    }
}

package com.syvonix.yanheng.somurgic.syvonix.module.home.entry;

/**
 * bandSample/updatePushById.json: the answer to removing a pushed note from the feed.
 */
public class DeleteEntry {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}

package com.syvonix.yanheng.somurgic.ui.mystar.entry;

/**
 * The community's answer to collecting or un-collecting an article or answer.
 */
public class Collectionentry {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}

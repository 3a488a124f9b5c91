package com.syvonix.yanheng.somurgic.syvonix;

/**
 * 断网页点“刷新”时发出，type 是加了断网页的页面类型，该页面据此重新加载。
 */
public class ErrorFragentRefrshEvent {

    private final int type;

    public ErrorFragentRefrshEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}

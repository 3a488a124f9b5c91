/*
 * Carries no state, so subscribers can tell instances apart only by their class.
 */
package com.syvonix.yanheng.somurgic.syvonix;

/**
 * 断网页点“刷新”时发出（type 是加了断网页的页面类型）；没有页面订阅它。
 */
public class ErrorFragentRefrshEvent {

    public ErrorFragentRefrshEvent(int type) {
    }
}

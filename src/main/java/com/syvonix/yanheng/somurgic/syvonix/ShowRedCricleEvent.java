/*
 * Carries one public string, set once by the constructor and readable without a getter.
 */
package com.syvonix.yanheng.somurgic.syvonix;

/**
 * 直接设置底部第二个标签的红点：is_new 为 "new" 时显示，否则隐藏。
 */
public class ShowRedCricleEvent {

    public String is_new;

    public ShowRedCricleEvent(String is_new) {
        this.is_new = is_new;
    }
}

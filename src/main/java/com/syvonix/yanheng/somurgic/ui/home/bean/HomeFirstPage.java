/*
 * Holds the popup's four string values with getters only; type is text, not a number, and being
 * Serializable the object can be passed as an Intent extra.
 */
package com.syvonix.yanheng.somurgic.ui.home.bean;

import java.io.Serializable;

/**
 * 渠道首页弹框：url 为弹框网页，content 为按钮文字，type 与 url_content 为按钮的跳转
 */
public class HomeFirstPage implements Serializable {

    private String url;
    private String content;
    private String type;
    private String url_content;

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public String getUrl_content() {
        return url_content;
    }
}

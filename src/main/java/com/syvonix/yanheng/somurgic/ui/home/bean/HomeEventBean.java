package com.syvonix.yanheng.somurgic.ui.home.bean;

/**
 * The operations popup of the home tab (exchange/selectMyFrame.json): its picture and where a tap
 * leads (type, with url as its target).
 */
public class HomeEventBean {

    private int type;
    private String name;
    private String icon;
    private String url;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }
}

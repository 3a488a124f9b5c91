package com.syvonix.yanheng.somurgic.api.bean;

/**
 * One step of a web page's back stack: type 1 is a switch of the report's person, which back leaves
 * by closing the screen.
 */
public class FindWebviewBackInfo {

    private String name;
    private int type;

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

/*
 * Wraps the life-coach feed: an int status and the HomePageBean held in data.
 */
package com.syvonix.yanheng.somurgic.api.bean;

public class HomePageResponse {

    private int status;
    private HomePageBean data;

    public int getStatus() {
        return status;
    }

    public HomePageBean getData() {
        return data;
    }
}

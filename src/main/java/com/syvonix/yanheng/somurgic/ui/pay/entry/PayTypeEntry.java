/*
 * Holds a payment option's display data, an int icon value and a name, read and written through
 * plain getters and setters.
 */
package com.syvonix.yanheng.somurgic.ui.pay.entry;

public class PayTypeEntry {
    private int icon_log;
    private String payName;

    public int getIcon_log() {
        return icon_log;
    }

    public void setIcon_log(int icon_log) {
        this.icon_log = icon_log;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }
}

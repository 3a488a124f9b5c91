/*
 * Holds the switches for the My page's health-exam and invite entries, plus the report's open
 * state, all nested in data beside status.
 */
package com.syvonix.yanheng.somurgic.api.bean;

/**
 * 我的页面的体检、邀请入口开关
 */
public class HealthBtnVisible {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Each flag is a String, not a boolean, and its field comment names the literal that turns it
     * on, such as "Y" or "OPEN".
     */
    public static class DataBean {
        /** "Y" 显示体检入口 */
        private String show_menu;
        /** "Y" 显示邀请入口 */
        private String share_menu;
        /** "Y" 邀请入口带红点 */
        private String share_invalid;
        /** "OPEN" 时体检报告已开通 */
        private String report_state;

        public String getShow_menu() {
            return show_menu;
        }

        public String getShare_menu() {
            return share_menu;
        }

        public String getShare_invalid() {
            return share_invalid;
        }

        public String getReport_state() {
            return report_state;
        }
    }
}

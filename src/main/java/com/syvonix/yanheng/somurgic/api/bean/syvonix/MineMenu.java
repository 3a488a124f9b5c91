/*
 * Maps the Mine page's activity-menu answer: an on/off string and the address the entry opens,
 * both under data.
 */
package com.syvonix.yanheng.somurgic.api.bean.syvonix;

/**
 * 我的页面的活动菜单：开关和链接
 */
public class MineMenu {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** "1" 为打开 */
        private String on_off;
        /**
         * url is kept whatever on_off says.
         */
        private String url;

        public String getOn_off() {
            return on_off;
        }

        public String getUrl() {
            return url;
        }
    }
}

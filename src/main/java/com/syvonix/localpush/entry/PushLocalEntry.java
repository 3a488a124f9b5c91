/*
 * Holds a list of local reminders and exposes them only through getters. It has no setters or
 * constructors, so the fields keep whatever the code that fills them sets, and an unset list reads
 * as null.
 */
package com.syvonix.localpush.entry;

import java.util.List;

/**
 * 本地提醒列表：push_time（yyyy-MM-dd HH:mm:ss）到时提醒 push_msg，type 为 2 时打开文章
 */
public class PushLocalEntry {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String article_id;
        private String push_time;
        private String push_msg;
        private String link_url;
        /**
         * A primitive, so an absent value reads as 0.
         */
        private int type;

        public String getArticle_id() {
            return article_id;
        }

        public String getPush_time() {
            return push_time;
        }

        public String getPush_msg() {
            return push_msg;
        }

        public String getLink_url() {
            return link_url;
        }

        public int getType() {
            return type;
        }
    }
}

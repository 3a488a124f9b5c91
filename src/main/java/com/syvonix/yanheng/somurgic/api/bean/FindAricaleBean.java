/*
 * Holds one page of discovery articles: an int state code and a list of article entries. The
 * success field is named state here, not status as in the other replies, so checking success means
 * calling getState.
 */
package com.syvonix.yanheng.somurgic.api.bean;

import java.util.List;

/**
 * The discovery page's article list (app/getFindPageList164.json and 1682.json): state 200 on success.
 */
public class FindAricaleBean {

    private int state;
    private List<FindPageListBean> findPageList;

    public int getState() {
        return state;
    }

    public List<FindPageListBean> getFindPageList() {
        return findPageList;
    }

    /**
     * One article. Its id, creation time, and comment and read counts all arrive as strings, so
     * they must be parsed before any arithmetic or sorting.
     */
    public static class FindPageListBean {
        private String id;
        private String title;
        private String content;
        private String type;
        private String create_time;
        private String finalUrl;
        private String logo_url;
        private String icon;
        private String total_comments_cnt;
        private String total_read_cnt;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getType() {
            return type;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getFinalUrl() {
            return finalUrl;
        }

        public String getLogo_url() {
            return logo_url;
        }

        public String getIcon() {
            return icon;
        }

        public String getTotal_comments_cnt() {
            return total_comments_cnt;
        }

        public String getTotal_read_cnt() {
            return total_read_cnt;
        }
    }
}

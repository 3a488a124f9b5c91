/*
 * Holds the extra data of a push notice: redirect_id picks the target page, and redirect_data
 * holds the article details as JSON text.
 */
package com.syvonix.yanheng.somurgic.api.bean;

/**
 * 极光推送通知的附加数据：redirect_id 为跳转页面，redirect_data 为文章信息（JSON 字符串）
 */
public class JPushBean {

    private String redirect_id;
    private String redirect_data;

    public String getRedirect_id() {
        return redirect_id;
    }

    public String getRedirect_data() {
        return redirect_data;
    }

    /**
     * The fields of one article's details. No field of JPushBean has this type, because
     * redirect_data is kept as a String.
     */
    public static class DataBean {
        private String article_id;
        private String article_url;
        private String article_title;

        public String getArticle_id() {
            return article_id;
        }

        public String getArticle_url() {
            return article_url;
        }

        public String getArticle_title() {
            return article_title;
        }
    }
}

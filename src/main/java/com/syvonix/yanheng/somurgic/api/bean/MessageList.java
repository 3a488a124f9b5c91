/*
 * Holds the message centre's reply: data carries the overall unread count and one Page of Details
 * rows with paging flags. Each row's target_id is a string, often JSON. ToFindParams and
 * ToReportParams give the shapes for an article or a shared report sample. No field holds them, so
 * turning target_id into one of them happens outside this class.
 */
package com.syvonix.yanheng.somurgic.api.bean;

import java.util.List;

/**
 * 消息列表：未读数和一页消息
 */
public class MessageList {

    private int status;
    private Data data;

    public int getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        /** 全部消息中的未读数 */
        private int num;
        private Page page;

        public int getNum() {
            return num;
        }

        public Page getPage() {
            return page;
        }
    }

    /**
     * One page of results. pageNum, together with isFirstPage and isLastPage, tells a caller where
     * this page sits and when no more pages follow.
     */
    public static class Page {
        private int pageNum;
        private boolean isFirstPage;
        private boolean isLastPage;
        private List<Details> list;

        public int getPageNum() {
            return pageNum;
        }

        public boolean isFirstPage() {
            return isFirstPage;
        }

        public boolean isLastPage() {
            return isLastPage;
        }

        public List<Details> getList() {
            return list;
        }
    }

    public static class Details {
        private int id;
        private int type_id;
        private String type_name;
        private String title;
        private String icon;
        /**
         * An int, not a boolean. It is the only Details field with a setter, so a row can be
         * marked read in place.
         */
        private int is_read;
        /** 跳转参数，多为 JSON 字符串 */
        private String target_id;

        public int getId() {
            return id;
        }

        public int getType_id() {
            return type_id;
        }

        public String getType_name() {
            return type_name;
        }

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public int getIs_read() {
            return is_read;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public String getTarget_id() {
            return target_id;
        }
    }

    /** 评论、点赞消息的文章 */
    public static class ToFindParams {
        private String article_id;
        private String article_title;
        private String article_url;

        public String getArticle_id() {
            return article_id;
        }

        public String getArticle_title() {
            return article_title;
        }

        public String getArticle_url() {
            return article_url;
        }
    }

    /** 报告授权消息的样本 */
    public static class ToReportParams {
        /**
         * The sample id and tree id of the report a message points to, both kept as strings.
         */
        private String sample_id;
        private String tree_id;

        public String getSample_id() {
            return sample_id;
        }

        public String getTree_id() {
            return tree_id;
        }
    }
}

/*
 * Holds one page of saved items: a status and a list of entries, each with an id, title, link,
 * cover image, creation time, resource type and quality value, all read-only.
 */
package com.syvonix.yanheng.somurgic.ui.mystar;

import java.util.List;

/**
 * 我的收藏，一页
 */
public class MystartEntry {

    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * id is a string here, and create_time is kept as text without parsing.
         */
        private String id;
        private String title;
        private String url;
        private String cover;
        private String create_time;
        /** 1 服务，2 发现文章，3 问答 */
        private int resource_type;
        private int quality;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getCover() {
            return cover;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getResource_type() {
            return resource_type;
        }

        public int getQuality() {
            return quality;
        }
    }
}

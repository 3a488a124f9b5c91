/*
 * Lists the questions the member follows as DataBean rows directly under data, with no wrapper
 * level, unlike MyFAQsAnswer, whose data wraps a questions list.
 */
package com.syvonix.yanheng.somurgic.api.bean;

import java.util.List;

/**
 * 我的问答：我关注的问题
 */
public class MyFAQsAttention {

    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * This is also the base row of MyFAQsAnswer, so adding or renaming fields here changes that
     * reply too.
     */
    public static class DataBean {
        private int id;
        private String title;
        private int answer_num;
        private String show_time;
        /** 1 为精选优质问题 */
        private int quality;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getAnswer_num() {
            return answer_num;
        }

        public String getShow_time() {
            return show_time;
        }

        public int getQuality() {
            return quality;
        }
    }
}

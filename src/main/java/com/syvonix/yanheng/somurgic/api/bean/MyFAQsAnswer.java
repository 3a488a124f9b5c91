package com.syvonix.yanheng.somurgic.api.bean;

import java.util.List;

/**
 * 我的问答：我回答过的问题
 */
public class MyFAQsAnswer {

    private int status;
    private String message;
    private Data data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<DataBean> questions;

        public List<DataBean> getQuestions() {
            return questions;
        }
    }

    public static class DataBean {
        private int id;
        private String title;
        private int answer_num;
        private String show_time;
        /** 1 为精选优质问题 */
        private int quality;
        private int answer_id;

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

        public int getAnswer_id() {
            return answer_id;
        }
    }
}

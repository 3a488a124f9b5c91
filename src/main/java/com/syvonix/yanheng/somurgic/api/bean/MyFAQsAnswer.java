/*
 * Lists the questions the member has answered. data wraps the list, and each row inherits the
 * attention row's fields and adds answer_id.
 */
package com.syvonix.yanheng.somurgic.api.bean;

import java.util.List;

/**
 * 我的问答：我回答过的问题
 */
public class MyFAQsAnswer {

    private int status;
    private Data data;

    public int getStatus() {
        return status;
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

    /** 一个问题（同 MyFAQsAttention 的）和我对它的回答 */
    public static class DataBean extends MyFAQsAttention.DataBean {
        /**
         * The id of the member's own answer, kept apart from the inherited question id.
         */
        private int answer_id;

        public int getAnswer_id() {
            return answer_id;
        }
    }
}

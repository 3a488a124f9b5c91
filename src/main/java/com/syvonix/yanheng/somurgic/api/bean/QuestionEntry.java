package com.syvonix.yanheng.somurgic.api.bean;

/**
 * health/quesHealth.json: question is "Y" once the member has filled in the health questionnaire.
 */
public class QuestionEntry {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String question;

        public String getQuestion() {
            return question;
        }
    }
}

/*
 * Holds the health-reading state: whether gene testing and the questionnaire are done, each as a
 * string flag, plus the address of the questionnaire page, all nested in data beside status.
 */
package com.syvonix.yanheng.somurgic.api.bean;

/**
 * 健康解读：是否完成基因检测、是否完成问卷评估，以及问卷地址
 */
public class ExplainHealth {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** "Y" 已完成基因检测 */
        private String gene;
        /** "Y" 已完成问卷评估 */
        private String question;
        /** 问卷页面地址 */
        private String url;

        public String getGene() {
            return gene;
        }

        public String getQuestion() {
            return question;
        }

        public String getUrl() {
            return url;
        }
    }
}

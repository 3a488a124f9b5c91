/*
 * Getter-only holder for the points-task response. data stays null unless the response carries it,
 * so callers check it before reading the prompt text and points.
 */
package com.syvonix.yanheng.somurgic.calendar.entrty;

/**
 * 完成积分任务的应答（integral/addIntegral.json）：status 200 且 data 不为空表示本次得了积分。
 */
public class ToDoTaskEntry {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * 提示文字，如“签到成功”。
         */
        private String rule_toast;
        /**
         * 得到的积分。
         */
        private int rule_point;
        /**
         * 积分文字，如“+5积分”。
         */
        private String rule_point_name;

        public String getRule_toast() {
            return rule_toast;
        }

        public int getRule_point() {
            return rule_point;
        }

        public String getRule_point_name() {
            return rule_point_name;
        }
    }
}

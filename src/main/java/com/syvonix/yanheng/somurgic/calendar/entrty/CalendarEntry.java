/*
 * Getter-only holder for the calendar panel response. It carries a status code and a data block
 * with the points per sign-in, today's sign-in flag and the month's activity items. Nothing here
 * sets defaults, so any part missing from the response stays at its Java default.
 */
package com.syvonix.yanheng.somurgic.calendar.entrty;

import java.util.List;

/**
 * 日历签到面板的应答（integral/calendarList.json）：该月的活动和今日签到状态。
 */
public class CalendarEntry {

    private int status;
    /**
     * Null when the response has no data block.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * 签到一次得的积分。
         */
        private int rule_point;
        /**
         * 今天是否已签到。
         */
        private boolean is_sign;
        /**
         * Null rather than empty when the response has no items.
         */
        private List<ItemsBean> items;

        public int getRule_point() {
            return rule_point;
        }

        public boolean isIs_sign() {
            return is_sign;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {
            /**
             * 活动开始时间，毫秒时间戳。
             */
            private long activity_start_time;
            private String activity_name;
            private String icon;
            private int type;
            private int project_state;
            private String article_url;

            public long getActivity_start_time() {
                return activity_start_time;
            }

            public String getActivity_name() {
                return activity_name;
            }

            public String getIcon() {
                return icon;
            }

            public int getType() {
                return type;
            }

            public int getProject_state() {
                return project_state;
            }

            public String getArticle_url() {
                return article_url;
            }
        }
    }
}

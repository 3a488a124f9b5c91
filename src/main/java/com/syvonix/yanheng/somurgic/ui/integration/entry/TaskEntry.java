/*
 * Holds the points task list response: a status and a list of category groups, each with a title,
 * a sample flag and its task items. Each item carries a rule code, name, type, points label, icon
 * and the two counters num and count, all read-only.
 */
package com.syvonix.yanheng.somurgic.ui.integration.entry;

import java.util.List;

/**
 * 赚积分任务列表（integral/integralList.json）：按类别分组，每组若干任务。
 */
public class TaskEntry {
    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        /** 0 表示还没有样本，绑定类任务不可做。 */
        private int is_use_sample;
        private List<ItemBean> item;

        public String getTitle() {
            return title;
        }

        public int getIs_use_sample() {
            return is_use_sample;
        }

        public List<ItemBean> getItem() {
            return item;
        }

        public static class ItemBean {
            /**
             * rule_code is numeric while rule_type and rule_point_name are text; nothing here
             * converts between them.
             */
            private int rule_code;
            private String rule_name;
            private String rule_type;
            private String rule_point_name;
            private String icon;
            /** 可完成次数与已完成次数。 */
            private int num;
            /**
             * With num 3 and count 1, two more completions remain; when count equals num none are
             * left.
             */
            private int count;

            public int getRule_code() {
                return rule_code;
            }

            public String getRule_name() {
                return rule_name;
            }

            public String getRule_type() {
                return rule_type;
            }

            public String getRule_point_name() {
                return rule_point_name;
            }

            public String getIcon() {
                return icon;
            }

            public int getNum() {
                return num;
            }

            public int getCount() {
                return count;
            }
        }
    }
}

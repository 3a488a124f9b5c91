/*
 * Holds the parsed reply of APIManager.getSampleList: a status code and a list of groups, each
 * with a name and its samples. Only getters exist, so Gson fills the fields by reflection and the
 * objects are read-only afterwards.
 */
package com.syvonix.yanheng.somurgic.api.bean.syvonix;

import java.util.List;

/**
 * 会员绑定的全部样本（app/getAllSampleListByMemberId.json），按检测类别分组。
 */
public class SampleList {
    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /** 类别名 */
        private String name;
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /** 受检人姓名 */
            private String name;
            /**
             * These snake-case names must match the JSON keys exactly, since Gson maps by field
             * name by default; a renamed field would stay null or 0.
             */
            private String sample_sn;
            private String bind_time;
            private int state;
            private int express_state;
            private int project_suite_id;

            public String getName() {
                return name;
            }

            public String getSample_sn() {
                return sample_sn;
            }

            public String getBind_time() {
                return bind_time;
            }

            public int getState() {
                return state;
            }

            public int getExpress_state() {
                return express_state;
            }

            public int getProject_suite_id() {
                return project_suite_id;
            }
        }
    }
}

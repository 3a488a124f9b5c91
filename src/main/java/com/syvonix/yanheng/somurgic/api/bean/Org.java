/*
 * Maps the examination-organization list, where data nests the list one level down inside
 * ListBean, so callers go through getData().getList(); each entry pairs a string exam_org_id with
 * its display name.
 */
package com.syvonix.yanheng.somurgic.api.bean;

import java.util.List;

/**
 * 体检机构列表
 */
public class Org {

    private int status;
    private ListBean data;

    public int getStatus() {
        return status;
    }

    public ListBean getData() {
        return data;
    }

    public static class ListBean {
        private List<DataBean> list;

        public List<DataBean> getList() {
            return list;
        }
    }

    public static class DataBean {
        private String exam_org_id;
        private String org_name;

        public String getExam_org_id() {
            return exam_org_id;
        }

        public String getOrg_name() {
            return org_name;
        }
    }
}

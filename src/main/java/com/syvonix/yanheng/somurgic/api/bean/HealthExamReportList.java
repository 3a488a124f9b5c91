/*
 * Holds the member's health-exam reports: data wraps a list of Details, one per uploaded report,
 * with its times, organisation, exam code and parse state.
 */
package com.syvonix.yanheng.somurgic.api.bean;

import java.util.List;

/**
 * 我的体检报告列表
 */
public class HealthExamReportList {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * An extra level that only wraps the list, so reports are reached by getData().getList().
     */
    public static class DataBean {
        private List<Details> list;

        public List<Details> getList() {
            return list;
        }
    }

    public static class Details {
        /**
         * The record id is kept as a string, and so are the time fields beside it, so ordering by
         * date needs parsing first.
         */
        private String record_id;
        /** 上传时间 */
        private String upload_time;
        /** 体检机构名 */
        private String org;
        /** 体检日期 */
        private String exam_time;
        /** 体检编号 */
        private String exam_code;
        /** RESOLVING 解析中，RESOLVED 解析成功 */
        private String exam_state;

        public String getRecord_id() {
            return record_id;
        }

        public String getUpload_time() {
            return upload_time;
        }

        public String getOrg() {
            return org;
        }

        public String getExam_time() {
            return exam_time;
        }

        public String getExam_code() {
            return exam_code;
        }

        public String getExam_state() {
            return exam_state;
        }
    }
}

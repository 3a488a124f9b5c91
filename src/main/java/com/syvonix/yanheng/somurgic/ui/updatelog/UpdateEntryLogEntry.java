/*
 * Plain holder for the update log answer: a status and a list of entries, each with a title,
 * content, a time and an icon address, read through getters only.
 */
package com.syvonix.yanheng.somurgic.ui.updatelog;

import java.util.List;

/**
 * 产品更新日志列表（sFBack/selectIteamsLog.json）
 */
public class UpdateEntryLogEntry {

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
        private String content;
        /**
         * A raw long kept as parsed; any date formatting is left to whoever reads it.
         */
        private long op_time;
        private String icon_url;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public long getOp_time() {
            return op_time;
        }

        public String getIcon_url() {
            return icon_url;
        }
    }
}

/*
 * Holds a status-and-payload reply: an int status, a DataBean carrying the fields for a dialog,
 * and msg. msg is typed Object, so its concrete type is not fixed here and callers must check it
 * before casting. Every field starts at its default (0 or null) until set, so getData can return
 * null.
 */
package com.syvonix.yanheng.somurgic.ui.gene.entry;

public class GeneDialogBean {

    private int status;
    private DataBean data;
    private Object msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    /**
     * Payload fields are kept as given, with no conversion or checks. Two flags are ints and the
     * other three is_ flags are Strings, so callers compare them in different ways: numbers for
     * is_pro and is_open, string values for the rest.
     */
    public static class DataBean {

        /**
         * Int flags read 0 when the value was never set, which callers cannot tell apart from an
         * explicit 0.
         */
        private int is_pro;
        private int is_open;
        /**
         * String flags stay null when never set, so comparing them through a literal's equals
         * avoids a NullPointerException.
         */
        private String is_have_pro;
        private String open_report_backgroud_url;
        private String sample_sn;
        private String is_display_open_report;
        private String is_have_open_pro;
        /**
         * The two URL fields are plain strings; nothing here checks that they are well formed.
         */
        private String open_report_dialog_url;

        public String getIs_have_pro() {
            return is_have_pro;
        }

        public void setIs_have_pro(String is_have_pro) {
            this.is_have_pro = is_have_pro;
        }

        public int getIs_open() {
            return is_open;
        }

        public void setIs_open(int is_open) {
            this.is_open = is_open;
        }

        public int getIs_pro() {
            return is_pro;
        }

        public void setIs_pro(int is_pro) {
            this.is_pro = is_pro;
        }

        public String getOpen_report_backgroud_url() {
            return open_report_backgroud_url;
        }

        public void setOpen_report_backgroud_url(String open_report_backgroud_url) {
            this.open_report_backgroud_url = open_report_backgroud_url;
        }

        public String getSample_sn() {
            return sample_sn;
        }

        public void setSample_sn(String sample_sn) {
            this.sample_sn = sample_sn;
        }

        public String getIs_display_open_report() {
            return is_display_open_report;
        }

        public void setIs_display_open_report(String is_display_open_report) {
            this.is_display_open_report = is_display_open_report;
        }

        public String getOpen_report_dialog_url() {
            return open_report_dialog_url;
        }

        public void setOpen_report_dialog_url(String open_report_dialog_url) {
            this.open_report_dialog_url = open_report_dialog_url;
        }
    }
}

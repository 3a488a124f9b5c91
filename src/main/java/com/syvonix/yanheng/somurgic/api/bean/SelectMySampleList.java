/*
 * Maps the answer listing relatives' viewing requests: each DataBean is one request, with who sent
 * it and the sample names involved, plus DataBean2 entries for the member's own samples that the
 * request could be granted over. enable comes from the answer, while checked has a setter so a
 * screen can flip it as the member picks samples.
 */
package com.syvonix.yanheng.somurgic.api.bean;

import java.util.List;

/**
 * 亲属发来的查看授权申请：每条申请带上本人可授权的样本列表
 */
public class SelectMySampleList {

    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /** 申请 id */
        private int id;
        /** 申请人 */
        private String member_name;
        private String mobile;
        /** 申请人分享的样本名 */
        private String share_sample_name;
        /** 申请人为我起的样本名 */
        private String sample_name;
        private int sample_tree_id;
        /**
         * If the answer has no samples key, this field stays null rather than an empty list, so
         * callers check for null before looping.
         */
        private List<DataBean2> samples;

        public int getId() {
            return id;
        }

        public String getMember_name() {
            return member_name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getShare_sample_name() {
            return share_sample_name;
        }

        public String getSample_name() {
            return sample_name;
        }

        public int getSample_tree_id() {
            return sample_tree_id;
        }

        public List<DataBean2> getSamples() {
            return samples;
        }
    }

    public static class DataBean2 {
        private int sample_id;
        private String name;
        private String sample_sn;
        private String icon;
        /** 0 可选，其他不可选 */
        private int enable;
        /**
         * checked defaults to false, and setChecked does not consult enable, so callers test
         * getEnable() == 0 before letting a sample be picked.
         */
        private boolean checked;

        public int getSample_id() {
            return sample_id;
        }

        public String getName() {
            return name;
        }

        public String getSample_sn() {
            return sample_sn;
        }

        public String getIcon() {
            return icon;
        }

        public int getEnable() {
            return enable;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}

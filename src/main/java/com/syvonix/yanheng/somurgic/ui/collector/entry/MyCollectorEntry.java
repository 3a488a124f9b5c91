/*
 * Read-only holder for the sample list reply: a status and a list of people, each with their own
 * profile fields and a nested list of samples. The three levels are static nested classes, so a
 * sample carries no link back to its person and is reached only through that person's samples
 * list.
 */
package com.syvonix.yanheng.somurgic.ui.collector.entry;

import java.util.List;

/**
 * 我的采集器（bandSample/mySampleList.json）：按受检人分组的样本。
 */
public class MyCollectorEntry {
    private int status;
    /**
     * Stays null unless filled, so an absent list reads as null, not as an empty list.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String kinship;
        private String birthday;
        private String nation;
        private String icon;
        private int sex;
        /**
         * Each person owns a list of samples, so one person can have several samples of either
         * type.
         */
        private List<SamplesBean> samples;

        public String getName() {
            return name;
        }

        public String getKinship() {
            return kinship;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getNation() {
            return nation;
        }

        public String getIcon() {
            return icon;
        }

        public int getSex() {
            return sex;
        }

        public List<SamplesBean> getSamples() {
            return samples;
        }

        public static class SamplesBean {
            /**
             * sample_id and sample_tree_id are separate ints; nothing here ties one to the other.
             */
            private int sample_id;
            private int sample_tree_id;
            private String sample_sn;
            private String product_name;
            private String version;
            /** ofme 自己的样本，shareme 别人授权给我的 */
            private String share;
            /** 1 HPV，2 基因检测 */
            private int sample_type;
            /**
             * state and express_state are plain ints with no meaning defined in this class; both
             * default to 0.
             */
            private int state;
            private int express_state;

            public int getSample_id() {
                return sample_id;
            }

            public int getSample_tree_id() {
                return sample_tree_id;
            }

            public String getSample_sn() {
                return sample_sn;
            }

            public String getProduct_name() {
                return product_name;
            }

            public String getVersion() {
                return version;
            }

            public String getShare() {
                return share;
            }

            public int getSample_type() {
                return sample_type;
            }

            public int getState() {
                return state;
            }

            public int getExpress_state() {
                return express_state;
            }
        }
    }
}

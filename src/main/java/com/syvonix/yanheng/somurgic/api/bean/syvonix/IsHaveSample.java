/*
 * Models a response of status, message and a DataBean, which in turn holds a list of
 * SampleListBean entries. All three classes implement Serializable, so a whole response can be
 * written with Java serialization. No serialVersionUID is declared, so the JVM computes one from
 * each class's structure. Adding or removing fields therefore makes earlier serialized forms fail
 * to load with InvalidClassException.
 */
package com.syvonix.yanheng.somurgic.api.bean.syvonix;

import java.io.Serializable;
import java.util.List;

public class IsHaveSample implements Serializable {

    private DataBean data;
    /**
     * msg is declared as Object, so serializing the bean throws NotSerializableException if msg
     * holds a value whose class is not Serializable.
     */
    private Object msg;
    private int status;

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

    public static class DataBean implements Serializable {

        private String bing_sample_sn;
        private String sample_title;
        private int is_have_sample;
        /**
         * The getter returns the stored list itself, so changes made through it show up in this
         * bean. The list is null until set, and its implementation class must also be Serializable
         * for the bean to serialize.
         */
        private List<SampleListBean> sample_list;


        public String getBing_sample_sn() {
            return bing_sample_sn;
        }

        public void setBing_sample_sn(String bing_sample_sn) {
            this.bing_sample_sn = bing_sample_sn;
        }

        public String getSample_title() {
            return sample_title;
        }

        public void setSample_title(String sample_title) {
            this.sample_title = sample_title;
        }

        public int getIs_have_sample() {
            return is_have_sample;
        }

        public void setIs_have_sample(int is_have_sample) {
            this.is_have_sample = is_have_sample;
        }

        public List<SampleListBean> getSample_list() {
            return sample_list;
        }

        public void setSample_list(List<SampleListBean> sample_list) {
            this.sample_list = sample_list;
        }

        public static class SampleListBean implements Serializable {

            /**
             * is_zy is read through isIs_zy, following the JavaBeans boolean getter pattern, and
             * reads false when never set.
             */
            private boolean is_zy;
            private String name;
            private String sample_sn;
            private String show;
            private String sample_url;
            private String sample_url_new;
            /**
             * project_suite_id reads 0 when never set, the same as an explicitly set 0.
             */
            private int project_suite_id;

            public String getShow() {
                return show;
            }

            public void setShow(String show) {
                this.show = show;
            }

            public int getProject_suite_id() {
                return project_suite_id;
            }

            public boolean isIs_zy() {
                return is_zy;
            }

            public void setIs_zy(boolean is_zy) {
                this.is_zy = is_zy;
            }

            public void setProject_suite_id(int project_suite_id) {
                this.project_suite_id = project_suite_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSample_sn() {
                return sample_sn;
            }

            public void setSample_sn(String sample_sn) {
                this.sample_sn = sample_sn;
            }

            public String getSample_url() {
                return sample_url;
            }

            public String getSample_url_new() {
                return sample_url_new;
            }

            public void setSample_url(String sample_url) {
                this.sample_url = sample_url;
            }
        }
    }
}

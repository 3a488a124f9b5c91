/*
 * Holds whether the health-exam profile still needs filling in, together with the name, birthday
 * and sex already on file.
 */
package com.syvonix.yanheng.somurgic.api.bean;

/**
 * 体检个人信息：show 为 "Y" 时需要填写姓名、性别、生日，info 为已有的信息
 */
public class HealthInfoExit {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A string flag; the class comment names "Y" as the value that calls for the form.
         */
        private String show;
        private Info info;

        public String getShow() {
            return show;
        }

        public Info getInfo() {
            return info;
        }
    }

    public static class Info {
        private String name;
        /**
         * The birthday is kept as a string, and its format is not fixed here.
         */
        private String birthday;
        /** 1 男，2 女 */
        private int sex;

        public String getName() {
            return name;
        }

        public String getBirthday() {
            return birthday;
        }

        public int getSex() {
            return sex;
        }
    }
}

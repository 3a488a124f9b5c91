/*
 * Holds the logged-in user returned by the several login paths: status and msg around a DataBean
 * with identity, profile, token, sample, company and test-group fields. The outer class, DataBean
 * and TestConfigBean all implement Serializable, so the whole object graph can travel in an
 * Intent. A field holding an object that is not serializable would make that fail at run time.
 */
package com.syvonix.yanheng.somurgic.api.bean;

import java.io.Serializable;

/**
 * 登录返回的用户信息（登录、验证码登录、自动登录、微信登录共用），在页面之间通过 Intent 传递
 */
public class LoginInfo implements Serializable {

    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The only setter on the outer class; it replaces the whole user record instead of editing
     * single fields.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Must stay Serializable along with every type it holds, or passing a LoginInfo through an
     * Intent throws.
     */
    public static class DataBean implements Serializable {
        private int member_id;
        private String mobile;
        private String password;
        private String name;
        private String nickname;
        private String real_name;
        private String icon;
        private int sex;
        private String birthday;
        /**
         * Typed Object, so it can be set to anything, and a value that is not Serializable breaks
         * serializing the whole LoginInfo.
         */
        private Object open_id;
        private String token;
        private String des;
        private String company_user_name;
        /**
         * sample_id is an int here, while other replies carry sample ids as strings.
         */
        private int sample_id;
        private String openPage;
        private String pay_type;
        private String heal_corp_name;
        private String heal_corp_name_en;
        private TestConfigBean testConfig;

        public int getMember_id() {
            return member_id;
        }

        /**
         * The member id and open_id are the only DataBean fields with setters, so the other fields
         * change only when data is replaced.
         */
        public void setMember_id(int member_id) {
            this.member_id = member_id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPassword() {
            return password;
        }

        public String getName() {
            return name;
        }

        public String getNickname() {
            return nickname;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getIcon() {
            return icon;
        }

        public int getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public Object getOpen_id() {
            return open_id;
        }

        public void setOpen_id(Object open_id) {
            this.open_id = open_id;
        }

        public String getToken() {
            return token;
        }

        public String getDes() {
            return des;
        }

        public String getCompany_user_name() {
            return company_user_name;
        }

        public int getSample_id() {
            return sample_id;
        }

        public String getOpenPage() {
            return openPage;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getHeal_corp_name() {
            return heal_corp_name;
        }

        public String getHeal_corp_name_en() {
            return heal_corp_name_en;
        }

        /**
         * TestConfigBean must stay Serializable too, because it is reached from DataBean through
         * this field.
         */
        public TestConfigBean getTestConfig() {
            return testConfig;
        }
    }

    /**
     * 用户所在的测试分组
     */
    public static class TestConfigBean implements Serializable {
        private int id;
        private String testName;
        private int product_id;

        public int getId() {
            return id;
        }

        public String getTestName() {
            return testName;
        }

        public int getProduct_id() {
            return product_id;
        }
    }
}

/*
 * Holds a status code, a text message and a DataBean that carries two lists of one element type,
 * permissionsSampleList and MySampleList. Each element is a flat record of sample identity, person
 * details, progress times and flags, held in mutable fields with plain getters and setters. No
 * method computes, filters or validates anything. Lists are stored and returned by reference, so a
 * caller that edits a returned list edits the one held here. Lists and strings stay null until
 * set, ints read 0 and booleans false.
 */
package com.syvonix.yanheng.somurgic.api.bean;

import java.util.List;

/**
 * getData returns null until setData is called, so callers must check it before reaching either
 * list.
 */
public class CollectorList {

    private int status;
    private DataBean data;
    /**
     * Unlike BindEntry, msg is typed String here, so it can be read as text without a cast.
     */
    private String msg;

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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Neither list has an initializer, so both start as null rather than empty. Callers must
     * null-check before iterating; SendTimeDay, by contrast, starts its list empty.
     */
    public static class DataBean {

        private List<PermissionsSampleListBean> permissionsSampleList;

        /**
         * Returns the held list itself, not a copy, so any add or remove through it changes this
         * DataBean's contents.
         */
        public List<PermissionsSampleListBean> getPermissionsSampleList() {
            return permissionsSampleList;
        }

        public void setPermissionsSampleList(List<PermissionsSampleListBean> permissionsSampleList) {
            this.permissionsSampleList = permissionsSampleList;
        }

        /**
         * MySampleList begins with an uppercase letter. Any code that maps fields by name sees
         * that exact spelling, not a lowercase one.
         */
        private List<PermissionsSampleListBean> MySampleList;

        public List<PermissionsSampleListBean> getMySampleList() {
            return MySampleList;
        }

        /**
         * The parameter mySampleList differs from the field MySampleList only in letter case. Java
         * treats those as different names, so this bare assignment writes the field without
         * needing this.
         */
        public void setMySampleList(List<PermissionsSampleListBean> mySampleList) {
            MySampleList = mySampleList;
        }

        /**
         * One element type serves both lists. A change to its fields or accessors affects entries
         * in permissionsSampleList and in MySampleList alike.
         */
        public static class PermissionsSampleListBean {

            private int sample_id;
            /**
             * sample_tree_id is a String kept apart from the int sample_id. Nothing in this class
             * links the two or checks that they match.
             */
            private String sample_tree_id;
            private String sample_sn;
            private int state;
            /**
             * type is an int here, while BindEntry.DataBean holds type as Object. An unset value
             * reads 0.
             */
            private int type;
            private int project_suite_id;
            private int member_id;
            private String icon; //样本的头像
            /**
             * The time fields are plain Strings with no parsing, so ordering or comparing them is
             * left to the caller.
             */
            private String bind_time;
            private String arived_time;
            private String detection_time;
            private String report_create_time;
            private String report_sand_time;
            private String create_time;
            private String mobile;
            /**
             * company_id is a String while company_suite_id is an int. The two id fields therefore
             * need different handling when empty: null versus 0.
             */
            private String company_id;
            private String name;
            private String firstName;
            private String lastName;
            private String province;
            /**
             * sex and age are ints with no range check, and both read 0 when never set.
             */
            private int sex;
            private String birthday;
            private String remark;
            private String title;
            private String company_user_id;
            private int age;
            private String company_suite_name;
            /**
             * company_suite_id reads 0 when never set, while company_suite_name reads null. An
             * unset suite therefore shows as 0 and null together.
             */
            private int company_suite_id;
            private String serial_number;
            private String bady_path;
            private String kinship;
            private String h5_open_time;
            private int express_state;
            private String token;
            /**
             * myself and reportIsOut default to false when never set.
             */
            private boolean myself;
            private boolean reportIsOut;
            /**
             * sms_arived_status is an int here but Object in BindEntry.DataBean, so values passed
             * between the two need conversion.
             */
            private int sms_arived_status;
            /**
             * relationship_zh and who appear in this element type but not in BindEntry.DataBean.
             */
            private String relationship_zh;
            private String who;

            /**
             * The sample_tree_id and icon accessors come before the rest, but Java declaration
             * order has no effect, so they behave like every other accessor.
             */
            public String getSample_tree_id() {
                return sample_tree_id;
            }

            public void setSample_tree_id(String sample_tree_id) {
                this.sample_tree_id = sample_tree_id;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public int getSample_id() {
                return sample_id;
            }

            public void setSample_id(int sample_id) {
                this.sample_id = sample_id;
            }

            public String getSample_sn() {
                return sample_sn;
            }

            public void setSample_sn(String sample_sn) {
                this.sample_sn = sample_sn;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            /**
             * Returns the primitive type value. An element built without setType therefore reports
             * 0, not null.
             */
            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getProject_suite_id() {
                return project_suite_id;
            }

            public void setProject_suite_id(int project_suite_id) {
                this.project_suite_id = project_suite_id;
            }

            public int getMember_id() {
                return member_id;
            }

            public void setMember_id(int member_id) {
                this.member_id = member_id;
            }

            public String getBind_time() {
                return bind_time;
            }

            public void setBind_time(String bind_time) {
                this.bind_time = bind_time;
            }

            public String getArived_time() {
                return arived_time;
            }

            public void setArived_time(String arived_time) {
                this.arived_time = arived_time;
            }

            public String getDetection_time() {
                return detection_time;
            }

            public void setDetection_time(String detection_time) {
                this.detection_time = detection_time;
            }

            public String getReport_create_time() {
                return report_create_time;
            }

            public void setReport_create_time(String report_create_time) {
                this.report_create_time = report_create_time;
            }

            public String getReport_sand_time() {
                return report_sand_time;
            }

            public void setReport_sand_time(String report_sand_time) {
                this.report_sand_time = report_sand_time;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getFirstName() {
                return firstName;
            }

            public void setFirstName(String firstName) {
                this.firstName = firstName;
            }

            public String getLastName() {
                return lastName;
            }

            public void setLastName(String lastName) {
                this.lastName = lastName;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCompany_user_id() {
                return company_user_id;
            }

            public void setCompany_user_id(String company_user_id) {
                this.company_user_id = company_user_id;
            }

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public String getCompany_suite_name() {
                return company_suite_name;
            }

            public void setCompany_suite_name(String company_suite_name) {
                this.company_suite_name = company_suite_name;
            }

            public int getCompany_suite_id() {
                return company_suite_id;
            }

            public void setCompany_suite_id(int company_suite_id) {
                this.company_suite_id = company_suite_id;
            }

            public String getSerial_number() {
                return serial_number;
            }

            public void setSerial_number(String serial_number) {
                this.serial_number = serial_number;
            }

            public String getBady_path() {
                return bady_path;
            }

            public void setBady_path(String bady_path) {
                this.bady_path = bady_path;
            }

            public String getKinship() {
                return kinship;
            }

            public void setKinship(String kinship) {
                this.kinship = kinship;
            }

            public String getH5_open_time() {
                return h5_open_time;
            }

            public void setH5_open_time(String h5_open_time) {
                this.h5_open_time = h5_open_time;
            }

            public int getExpress_state() {
                return express_state;
            }

            public void setExpress_state(int express_state) {
                this.express_state = express_state;
            }

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            /**
             * Boolean accessors use the is prefix, giving isMyself and isReportIsOut rather than
             * get names.
             */
            public boolean isMyself() {
                return myself;
            }

            public void setMyself(boolean myself) {
                this.myself = myself;
            }

            public boolean isReportIsOut() {
                return reportIsOut;
            }

            public void setReportIsOut(boolean reportIsOut) {
                this.reportIsOut = reportIsOut;
            }

            /**
             * An unset status reads 0, the same value a stored 0 would give.
             */
            public int getSms_arived_status() {
                return sms_arived_status;
            }

            public void setSms_arived_status(int sms_arived_status) {
                this.sms_arived_status = sms_arived_status;
            }

            public String getRelationship_zh() {
                return relationship_zh;
            }

            public void setRelationship_zh(String relationship_zh) {
                this.relationship_zh = relationship_zh;
            }

            /**
             * who is stored and returned as given. Nothing here interprets or checks its text.
             */
            public String getWho() {
                return who;
            }

            public void setWho(String who) {
                this.who = who;
            }
        }
    }
}

/*
 * Holds a status code, a message and one nested record of sample, person, timing and upgrade
 * details, each as a plain mutable field with its own getter and setter. Nothing is computed or
 * checked here. Each getter hands back the stored value or reference, and each setter overwrites
 * it, null included. Fields never set keep Java defaults: ints read 0, booleans false, and String
 * or Object fields null. Many fields are typed Object, so any reader has to test and cast whatever
 * was stored in them.
 */
package com.syvonix.yanheng.somurgic.api.bean;

/**
 * The outer object wraps a single DataBean rather than a list. getData returns null until setData
 * has been called, so callers must check it before reading any nested field.
 */
public class BindEntry {

    /**
     * status defaults to 0 when never set, so this class alone cannot tell a 0 that was stored
     * from one that never was.
     */
    private int status;
    private DataBean data;
    /**
     * msg is typed Object here, while CollectorList types its msg as String. Any value can be
     * stored, so a caller needs an instanceof check before treating it as text.
     */
    private Object msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the same DataBean instance that was set, not a copy. Edits made through it are seen
     * by every holder of this BindEntry.
     */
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
     * DataBean is a static nested class, so it can be created without an enclosing BindEntry. It
     * shares many field names with CollectorList's PermissionsSampleListBean, but more of its
     * fields are typed Object, and it adds the upgrade fields.
     */
    public static class DataBean {

        /**
         * sample_id is an int that reads 0 until set, and no uniqueness or range is enforced.
         */
        private int sample_id;
        private String sample_sn;
        private int state;
        /**
         * type is Object here but int in PermissionsSampleListBean, so a value cannot move between
         * the two types without a cast and a conversion.
         */
        private Object type;
        private int collector_type;  //采集器型号

        /**
         * In Java, the order in which fields and methods are declared has no effect on behaviour.
         * These collector_type accessors, placed among the field declarations, work the same as
         * the rest.
         */
        public int getCollector_type() {
            return collector_type;
        }

        public void setCollector_type(int collector_type) {
            this.collector_type = collector_type;
        }

        private int project_suite_id;
        private int member_id;
        /**
         * The time fields are held as Strings with no parsing. Any format, including empty text,
         * is kept as given, and sorting or comparing them needs parsing by the caller.
         */
        private String bind_time;
        private String arived_time;
        private String detection_time;
        private String report_create_time;
        private String report_sand_time;
        private String create_time;
        /**
         * mobile and company_id are Object-typed, so a number or a string may sit in either, and
         * readers have to handle both.
         */
        private Object mobile;
        private Object company_id;
        private String name;
        private Object firstName;
        private Object lastName;
        private Object province;
        /**
         * sex is a bare int with no range check, and it reads 0 when never set.
         */
        private int sex;
        /**
         * birthday and age are separate fields. Setting one does not update the other, so they can
         * disagree.
         */
        private String birthday;
        private String remark;
        private Object title;
        private Object company_user_id;
        private int age;
        private Object company_suite_name;
        private Object company_suite_id;
        private Object serial_number;
        private Object bady_path;
        private Object kinship;
        private Object h5_open_time;
        private int express_state;
        /**
         * token is Object-typed and is only stored and returned; nothing in this class reads or
         * checks it.
         */
        private Object token;
        /**
         * myself and reportIsOut both default to false when never set.
         */
        private boolean myself;
        private boolean reportIsOut;
        private Object sms_arived_status;
        /**
         * All six upgrade fields are typed Object and default to null.
         */
        private Object upgrade_order_id;
        private Object upgrade_time;
        private Object upgrade_state;
        private Object upgrade_state_diss;
        private Object upgrade_order_diss_id;
        private Object upgrade_time_diss;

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
         * Returns whatever object was stored, so the caller must cast it before use.
         */
        public Object getType() {
            return type;
        }

        public void setType(Object type) {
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

        public Object getMobile() {
            return mobile;
        }

        /**
         * Accepts any Object, including null, with no check on its type.
         */
        public void setMobile(Object mobile) {
            this.mobile = mobile;
        }

        public Object getCompany_id() {
            return company_id;
        }

        public void setCompany_id(Object company_id) {
            this.company_id = company_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getFirstName() {
            return firstName;
        }

        public void setFirstName(Object firstName) {
            this.firstName = firstName;
        }

        public Object getLastName() {
            return lastName;
        }

        public void setLastName(Object lastName) {
            this.lastName = lastName;
        }

        public Object getProvince() {
            return province;
        }

        public void setProvince(Object province) {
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

        public Object getTitle() {
            return title;
        }

        public void setTitle(Object title) {
            this.title = title;
        }

        public Object getCompany_user_id() {
            return company_user_id;
        }

        public void setCompany_user_id(Object company_user_id) {
            this.company_user_id = company_user_id;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public Object getCompany_suite_name() {
            return company_suite_name;
        }

        public void setCompany_suite_name(Object company_suite_name) {
            this.company_suite_name = company_suite_name;
        }

        public Object getCompany_suite_id() {
            return company_suite_id;
        }

        public void setCompany_suite_id(Object company_suite_id) {
            this.company_suite_id = company_suite_id;
        }

        public Object getSerial_number() {
            return serial_number;
        }

        public void setSerial_number(Object serial_number) {
            this.serial_number = serial_number;
        }

        public Object getBady_path() {
            return bady_path;
        }

        public void setBady_path(Object bady_path) {
            this.bady_path = bady_path;
        }

        public Object getKinship() {
            return kinship;
        }

        public void setKinship(Object kinship) {
            this.kinship = kinship;
        }

        public Object getH5_open_time() {
            return h5_open_time;
        }

        public void setH5_open_time(Object h5_open_time) {
            this.h5_open_time = h5_open_time;
        }

        public int getExpress_state() {
            return express_state;
        }

        public void setExpress_state(int express_state) {
            this.express_state = express_state;
        }

        public Object getToken() {
            return token;
        }

        public void setToken(Object token) {
            this.token = token;
        }

        /**
         * Boolean accessors use the is prefix, so this one is isMyself rather than getMyself.
         */
        public boolean isMyself() {
            return myself;
        }

        public void setMyself(boolean myself) {
            this.myself = myself;
        }

        /**
         * The is prefix combined with the field name gives isReportIsOut. Any code that looks
         * accessors up by name must use this exact spelling.
         */
        public boolean isReportIsOut() {
            return reportIsOut;
        }

        public void setReportIsOut(boolean reportIsOut) {
            this.reportIsOut = reportIsOut;
        }

        public Object getSms_arived_status() {
            return sms_arived_status;
        }

        public void setSms_arived_status(Object sms_arived_status) {
            this.sms_arived_status = sms_arived_status;
        }

        public Object getUpgrade_order_id() {
            return upgrade_order_id;
        }

        public void setUpgrade_order_id(Object upgrade_order_id) {
            this.upgrade_order_id = upgrade_order_id;
        }

        public Object getUpgrade_time() {
            return upgrade_time;
        }

        public void setUpgrade_time(Object upgrade_time) {
            this.upgrade_time = upgrade_time;
        }

        public Object getUpgrade_state() {
            return upgrade_state;
        }

        public void setUpgrade_state(Object upgrade_state) {
            this.upgrade_state = upgrade_state;
        }

        public Object getUpgrade_state_diss() {
            return upgrade_state_diss;
        }

        public void setUpgrade_state_diss(Object upgrade_state_diss) {
            this.upgrade_state_diss = upgrade_state_diss;
        }

        public Object getUpgrade_order_diss_id() {
            return upgrade_order_diss_id;
        }

        public void setUpgrade_order_diss_id(Object upgrade_order_diss_id) {
            this.upgrade_order_diss_id = upgrade_order_diss_id;
        }

        public Object getUpgrade_time_diss() {
            return upgrade_time_diss;
        }

        /**
         * The last setter, like every other one here, overwrites the field without validation.
         */
        public void setUpgrade_time_diss(Object upgrade_time_diss) {
            this.upgrade_time_diss = upgrade_time_diss;
        }
    }
}

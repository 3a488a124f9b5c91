/*
 * Models a response of status, message and one DataBean record describing a sample's fields and
 * timestamps, and all accessors store and return values unchanged. Unlike IsHaveSample, these
 * classes are not Serializable. data stays null until set, so the result of getData() needs a null
 * check before any field access.
 */
package com.syvonix.yanheng.somurgic.api.bean.syvonix;

public class SampleSchedule {

    private DataBean data;
    /**
     * msg is an Object, so callers must check its runtime type before casting, or a
     * ClassCastException follows.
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

    public static class DataBean {
        /**
         * age is an int stored separately from birthday. Nothing here computes one from the other,
         * so they can disagree unless the caller sets both.
         */
        private int age;
        /**
         * arived_time, detection_time, report_create_time, report_sand_time, bind_time and
         * create_time are all raw Strings with no parsing or ordering enforced, so a later step
         * may hold an earlier or empty value.
         */
        private String arived_time;
        /**
         * bady_path, company_suite_id, company_suite_name, company_user_id, kinship, mobile,
         * serial_number, sex and title are typed as Object. Each of their getters may return any
         * type or null, so callers must test with instanceof before casting.
         */
        private Object bady_path;
        private String bind_time;
        private String birthday;
        private String company_id;
        private Object company_suite_id;
        private Object company_suite_name;
        private Object company_user_id;
        private String create_time;
        private String detection_time;
        /**
         * express_state, state and type are plain ints with no range checks, and they read 0 when
         * never set.
         */
        private int express_state;
        private Object kinship;
        private int member_id;
        private Object mobile;
        private String name;
        /**
         * project_suite_id, member_id and sample_id are independent ints, and nothing here checks
         * them against sample_sn or against each other.
         */
        private int project_suite_id;
        private String remark;
        private String report_create_time;
        private String report_sand_time;
        private int sample_id;
        private String sample_sn;
        private Object serial_number;
        private Object sex;
        private int state;
        private Object title;
        private int type;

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

        public Object getMobile() {
            return mobile;
        }

        public void setMobile(Object mobile) {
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

        /**
         * Returns sex as an Object, unlike the int sex in CollectorInfo.DataBean, so a value
         * copied between the two beans needs an explicit conversion.
         */
        public Object getSex() {
            return sex;
        }

        public void setSex(Object sex) {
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

        /**
         * Returns the stored age unchanged, since setting birthday does not recompute it.
         */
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

        /**
         * company_suite_id is an Object while project_suite_id is an int, so comparing them
         * requires converting the Object first.
         */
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

        /**
         * kinship is an Object here but a String in CollectorInfo.DataBean, so assigning one to
         * the other needs a type check and a cast.
         */
        public Object getKinship() {
            return kinship;
        }

        public void setKinship(Object kinship) {
            this.kinship = kinship;
        }

        /**
         * Returns express_state as stored. CollectorInfo.DataBean also declares express_state as
         * an int, so values pass between the two without conversion.
         */
        public int getExpress_state() {
            return express_state;
        }

        public void setExpress_state(int express_state) {
            this.express_state = express_state;
        }
    }
}

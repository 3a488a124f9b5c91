/*
 * Wraps a response made of a status code, a message and one nested DataBean record. Callers read
 * getStatus and getMsg, then getData for the record's fields. None of the accessors compute or
 * validate anything. data stays null until setData is called, so code that chains getData().getX()
 * must check for null first. DataBean is a static nested class, so it can be built on its own and
 * then attached with setData.
 */
package com.syvonix.yanheng.somurgic.api.bean.syvonix;

public class CollectorInfo {

    /**
     * data holds the single record. setData replaces the whole object rather than merging new
     * fields into the old one.
     */
    private DataBean data;
    private String msg;
    /**
     * status reads 0 when it was never set, so 0 cannot be told apart from an explicitly set 0
     * status.
     */
    private int status;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * DataBean keeps each field separate. name, nickname, first_name and last_name are stored
     * independently, and nothing here builds one from the others, so updating a part leaves the
     * full name unchanged.
     */
    public static class DataBean {

        private String bind_time;
        /**
         * birthday and bind_time are raw Strings with no date parsing or validation, so callers
         * must parse them before comparing.
         */
        private String birthday;
        /**
         * company_id is a String while member_id, sample_id and project_suite_id are ints, so
         * matching company_id against a numeric id needs a conversion by the caller.
         */
        private String company_id;
        private int create_by;
        private int dr;
        private int enable;
        private int express_state;
        private String first_name;
        private String icon;
        private int id;
        /**
         * informed_consent_url is kept as a plain String and its format is never checked here.
         */
        private String informed_consent_url;
        private int is_delete;
        private int is_have_advice;
        private int is_report;
        private int is_sysn_bind;
        /**
         * is_sysn_state is a boolean read through isIs_sysn_state, which follows the JavaBeans
         * pattern of prefixing "is" to the field name for boolean getters. is_sysn_bind is a
         * separate int with an ordinary get accessor, and neither value is derived from the other.
         */
        private boolean is_sysn_state;
        private String kinship;
        private String last_name;
        /**
         * level, state, type, dr, enable and the sms status fields are plain ints with no range
         * check, so any value given to a setter, including a negative one, is stored unchanged.
         */
        private int level;
        private int member_id;
        private String name;
        private String nation;
        private String nickname;
        private int permissions_num;
        private String product_name;
        private int project_suite_id;
        private String province;
        /**
         * relationship_en, relationship_zh and relationship_id are three independent fields.
         * Setting the id does not fill in either text, so the three can disagree unless the caller
         * keeps them in step.
         */
        private String relationship_en;
        private int relationship_id;
        private String relationship_zh;
        private String report_simple_flag;
        private int sample_id;
        /**
         * sample_id and sample_sn are stored separately, and nothing here ties one to the other.
         */
        private String sample_sn;
        /**
         * sex is an int in this bean but an Object in SampleSchedule.DataBean, so code moving a
         * value between the two must convert it.
         */
        private int sex;
        private int sms_arived_status;
        private int sms_notice_status;
        private int state;
        private String target_company;
        private int type;

        public String getNation() {
            return nation;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public String getInformed_consent_url() {
            return informed_consent_url;
        }

        public void setInformed_consent_url(String informed_consent_url) {
            this.informed_consent_url = informed_consent_url;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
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

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getRelationship_en() {
            return relationship_en;
        }

        public void setRelationship_en(String relationship_en) {
            this.relationship_en = relationship_en;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getDr() {
            return dr;
        }

        public void setDr(int dr) {
            this.dr = dr;
        }

        public String getRelationship_zh() {
            return relationship_zh;
        }

        public void setRelationship_zh(String relationship_zh) {
            this.relationship_zh = relationship_zh;
        }

        public int getCreate_by() {
            return create_by;
        }

        public void setCreate_by(int create_by) {
            this.create_by = create_by;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public int getIs_have_advice() {
            return is_have_advice;
        }

        public void setIs_have_advice(int is_have_advice) {
            this.is_have_advice = is_have_advice;
        }

        public int getEnable() {
            return enable;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public int getRelationship_id() {
            return relationship_id;
        }

        public void setRelationship_id(int relationship_id) {
            this.relationship_id = relationship_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIs_report() {
            return is_report;
        }

        public void setIs_report(int is_report) {
            this.is_report = is_report;
        }

        public String getFirst_name() {
            return first_name;
        }

        public void setFirst_name(String first_name) {
            this.first_name = first_name;
        }

        public String getBind_time() {
            return bind_time;
        }

        public void setBind_time(String bind_time) {
            this.bind_time = bind_time;
        }

        public int getMember_id() {
            return member_id;
        }

        public void setMember_id(int member_id) {
            this.member_id = member_id;
        }

        public int getPermissions_num() {
            return permissions_num;
        }

        public void setPermissions_num(int permissions_num) {
            this.permissions_num = permissions_num;
        }

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        /**
         * kinship is a String here, while SampleSchedule.DataBean declares its kinship as Object.
         */
        public String getKinship() {
            return kinship;
        }

        public void setKinship(String kinship) {
            this.kinship = kinship;
        }

        public String getReport_simple_flag() {
            return report_simple_flag;
        }

        public void setReport_simple_flag(String report_simple_flag) {
            this.report_simple_flag = report_simple_flag;
        }

        public String getLast_name() {
            return last_name;
        }

        public void setLast_name(String last_name) {
            this.last_name = last_name;
        }

        public int getSms_arived_status() {
            return sms_arived_status;
        }

        public void setSms_arived_status(int sms_arived_status) {
            this.sms_arived_status = sms_arived_status;
        }

        public int getProject_suite_id() {
            return project_suite_id;
        }

        public void setProject_suite_id(int project_suite_id) {
            this.project_suite_id = project_suite_id;
        }

        public int getIs_delete() {
            return is_delete;
        }

        public void setIs_delete(int is_delete) {
            this.is_delete = is_delete;
        }

        /**
         * Returns the boolean flag directly, and a flag that was never set reads as false.
         */
        public boolean isIs_sysn_state() {
            return is_sysn_state;
        }

        public void setIs_sysn_state(boolean is_sysn_state) {
            this.is_sysn_state = is_sysn_state;
        }

        /**
         * Returns the int bind value, which is 0 when never set and is unrelated to
         * isIs_sysn_state.
         */
        public int getIs_sysn_bind() {
            return is_sysn_bind;
        }

        public void setIs_sysn_bind(int is_sysn_bind) {
            this.is_sysn_bind = is_sysn_bind;
        }

        public int getExpress_state() {
            return express_state;
        }

        public void setExpress_state(int express_state) {
            this.express_state = express_state;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * target_company is a free-form String kept alongside company_id, and no relation between
         * the two is enforced.
         */
        public String getTarget_company() {
            return target_company;
        }

        public void setTarget_company(String target_company) {
            this.target_company = target_company;
        }

        public int getSms_notice_status() {
            return sms_notice_status;
        }

        public void setSms_notice_status(int sms_notice_status) {
            this.sms_notice_status = sms_notice_status;
        }
    }
}

/*
 * Holds one user record plus a status code and a message as a plain mutable object with no logic
 * of its own. The outer class wraps a status int, a nested DataBean and a msg of any type, and
 * DataBean carries the user fields. Every method is a getter or setter that reads or writes one
 * field directly, so nothing is validated, converted or copied, and no call order is required. A
 * new instance has every int at 0 and every reference at null until something sets it.
 */
package com.syvonix.yanheng.somurgic.api.bean.syvonix;

/**
 * Nothing here checks status or ties it to data, so the caller decides whether data is usable, and
 * data may still be null after status has been set.
 */
public class UpdateUserInformation {

    /**
     * status reads 0 when never set, so an unset instance can't be told apart from one whose
     * status was set to 0.
     */
    private int status;
    private DataBean data;
    /**
     * msg is typed Object, so a reader must test its runtime type before casting; it may hold a
     * String, another object or null.
     */
    private Object msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the same DataBean reference that was stored, so changes made through it show up in
     * this object too.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference as given, without copying; passing null clears the user record.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getMsg() {
        return msg;
    }

    /**
     * Accepts any object, including null, with no check on its type.
     */
    public void setMsg(Object msg) {
        this.msg = msg;
    }

    /**
     * DataBean mixes int, String and Object fields: the int ones can never be null and read 0 when
     * unset, while the String and Object ones read null. Accessor names keep the field names'
     * underscores, e.g. getMember_id for member_id, so a tool that derives property names from
     * getters sees member_id unchanged.
     */
    public static class DataBean {

        /**
         * id is an Object while member_id is an int, so code comparing the two identifiers must
         * convert one side; no conversion is done here.
         */
        private Object id;
        private int member_id;
        private Object mobile;
        /**
         * password is held like any other field and getPassword returns it as stored, with no
         * masking or clearing.
         */
        private Object password;
        /**
         * sex is an int while sexString is an Object; they are stored separately, and setting one
         * never changes the other.
         */
        private int sex;
        private int age;
        /**
         * birthday and age are independent fields; nothing here derives age from birthday or keeps
         * the two consistent.
         */
        private Object birthday;
        private int isAgree;
        private String name;
        private int marital_status;
        /**
         * last_visit_time and create_time are Strings stored as given, with no parsing, so any
         * date format check belongs to the caller.
         */
        private String last_visit_time;
        private String create_time;
        private Object company_user_id;
        private Object icon;
        private Object blood_type;
        private Object province;
        private Object city;
        private String address;
        private Object sample_sn;
        /**
         * score is an int, so it ranges from Integer.MIN_VALUE to Integer.MAX_VALUE and reads 0
         * when never set.
         */
        private int score;
        /**
         * lable_list is an Object rather than a typed collection, so a reader must check what it
         * holds before iterating.
         */
        private Object lable_list;
        private int state;
        private String open_id;
        private Object report_create_time;
        private Object bind_time;
        /**
         * company_id is a String while company_user_id and company_name are Objects, so these
         * company fields need different handling when read.
         */
        private String company_id;
        private Object company_name;
        private Object show_time;
        private Object member_date;
        private Object reserve_time;
        private Object sexString;
        private int is_star;
        /**
         * sample_sns is a separate field beside sample_sn; setting either leaves the other
         * untouched.
         */
        private Object sample_sns;
        /**
         * mobile_2 and name_2 are stored apart from mobile and name and are never filled from
         * them.
         */
        private Object mobile_2;
        private Object name_2;
        private Object nickname;
        private int member_a_o_id;
        private Object company_user_name;
        private Object unionid;
        private Object xcx_open_id;
        /**
         * reserve_flag is an int and reserve_time an Object, so a caller reading both must treat 0
         * and null respectively as the unset values.
         */
        private int reserve_flag;

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        /**
         * Returns the int as stored; a missing member id reads as 0, the same as a real value of
         * 0.
         */
        public int getMember_id() {
            return member_id;
        }

        public void setMember_id(int member_id) {
            this.member_id = member_id;
        }

        public Object getMobile() {
            return mobile;
        }

        public void setMobile(Object mobile) {
            this.mobile = mobile;
        }

        public Object getPassword() {
            return password;
        }

        public void setPassword(Object password) {
            this.password = password;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public Object getBirthday() {
            return birthday;
        }

        public void setBirthday(Object birthday) {
            this.birthday = birthday;
        }

        public int getIsAgree() {
            return isAgree;
        }

        public void setIsAgree(int isAgree) {
            this.isAgree = isAgree;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getMarital_status() {
            return marital_status;
        }

        public void setMarital_status(int marital_status) {
            this.marital_status = marital_status;
        }

        public String getLast_visit_time() {
            return last_visit_time;
        }

        public void setLast_visit_time(String last_visit_time) {
            this.last_visit_time = last_visit_time;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public Object getCompany_user_id() {
            return company_user_id;
        }

        public void setCompany_user_id(Object company_user_id) {
            this.company_user_id = company_user_id;
        }

        public Object getIcon() {
            return icon;
        }

        public void setIcon(Object icon) {
            this.icon = icon;
        }

        public Object getBlood_type() {
            return blood_type;
        }

        public void setBlood_type(Object blood_type) {
            this.blood_type = blood_type;
        }

        public Object getProvince() {
            return province;
        }

        public void setProvince(Object province) {
            this.province = province;
        }

        public Object getCity() {
            return city;
        }

        public void setCity(Object city) {
            this.city = city;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public Object getSample_sn() {
            return sample_sn;
        }

        public void setSample_sn(Object sample_sn) {
            this.sample_sn = sample_sn;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public Object getLable_list() {
            return lable_list;
        }

        public void setLable_list(Object lable_list) {
            this.lable_list = lable_list;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getOpen_id() {
            return open_id;
        }

        public void setOpen_id(String open_id) {
            this.open_id = open_id;
        }

        public Object getReport_create_time() {
            return report_create_time;
        }

        public void setReport_create_time(Object report_create_time) {
            this.report_create_time = report_create_time;
        }

        public Object getBind_time() {
            return bind_time;
        }

        public void setBind_time(Object bind_time) {
            this.bind_time = bind_time;
        }

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public Object getCompany_name() {
            return company_name;
        }

        public void setCompany_name(Object company_name) {
            this.company_name = company_name;
        }

        public Object getShow_time() {
            return show_time;
        }

        public void setShow_time(Object show_time) {
            this.show_time = show_time;
        }

        public Object getMember_date() {
            return member_date;
        }

        public void setMember_date(Object member_date) {
            this.member_date = member_date;
        }

        public Object getReserve_time() {
            return reserve_time;
        }

        public void setReserve_time(Object reserve_time) {
            this.reserve_time = reserve_time;
        }

        public Object getSexString() {
            return sexString;
        }

        public void setSexString(Object sexString) {
            this.sexString = sexString;
        }

        public int getIs_star() {
            return is_star;
        }

        public void setIs_star(int is_star) {
            this.is_star = is_star;
        }

        public Object getSample_sns() {
            return sample_sns;
        }

        public void setSample_sns(Object sample_sns) {
            this.sample_sns = sample_sns;
        }

        public Object getMobile_2() {
            return mobile_2;
        }

        public void setMobile_2(Object mobile_2) {
            this.mobile_2 = mobile_2;
        }

        public Object getName_2() {
            return name_2;
        }

        public void setName_2(Object name_2) {
            this.name_2 = name_2;
        }

        public Object getNickname() {
            return nickname;
        }

        public void setNickname(Object nickname) {
            this.nickname = nickname;
        }

        public int getMember_a_o_id() {
            return member_a_o_id;
        }

        public void setMember_a_o_id(int member_a_o_id) {
            this.member_a_o_id = member_a_o_id;
        }

        public Object getCompany_user_name() {
            return company_user_name;
        }

        public void setCompany_user_name(Object company_user_name) {
            this.company_user_name = company_user_name;
        }

        public Object getUnionid() {
            return unionid;
        }

        public void setUnionid(Object unionid) {
            this.unionid = unionid;
        }

        public Object getXcx_open_id() {
            return xcx_open_id;
        }

        public void setXcx_open_id(Object xcx_open_id) {
            this.xcx_open_id = xcx_open_id;
        }

        public int getReserve_flag() {
            return reserve_flag;
        }

        public void setReserve_flag(int reserve_flag) {
            this.reserve_flag = reserve_flag;
        }
    }
}

/*
 * Holds four String values, each with a getter and a setter. Nothing is converted, so each getter
 * returns the last reference set, or null if none was.
 */
package com.syvonix.yanheng.somurgic.api.bean.syvonix;

public class BindDataBean {
    private String heal_corp_name_en;
    /**
     * is_question and pay_type are Strings, so any flag or type test on them is a string
     * comparison done by callers.
     */
    private String is_question;
    private String pay_type;
    private String heal_corp_name;

    public String getHeal_corp_name_en() {
        return heal_corp_name_en;
    }

    public void setHeal_corp_name_en(String heal_corp_name_en) {
        this.heal_corp_name_en = heal_corp_name_en;
    }

    public String getIs_question() {
        return is_question;
    }

    public void setIs_question(String is_question) {
        this.is_question = is_question;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getHeal_corp_name() {
        return heal_corp_name;
    }

    public void setHeal_corp_name(String heal_corp_name) {
        this.heal_corp_name = heal_corp_name;
    }
}

/*
 * Holds the result of binding a sample: status and msg, plus data giving the binder's company in
 * two languages, the pay type and whether a questionnaire is still due.
 */
package com.syvonix.yanheng.somurgic.api.bean;

/**
 * 绑定样本的应答（app/bindSampleNew.json）：绑定者所属企业和支付类型，以及是否还要填写问卷。
 */
public class BoundSample {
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

    public static class DataBean {
        private String heal_corp_name;
        private String heal_corp_name_en;
        private String pay_type;
        /** true 时先去填写个人信息问卷 */
        private Boolean is_question;

        public String getHeal_corp_name() {
            return heal_corp_name;
        }

        public String getHeal_corp_name_en() {
            return heal_corp_name_en;
        }

        public String getPay_type() {
            return pay_type;
        }

        /**
         * Returns the boxed Boolean as is, so it may be null, and unboxing it in a condition
         * throws in that case.
         */
        public Boolean getIs_question() {
            return is_question;
        }
    }
}

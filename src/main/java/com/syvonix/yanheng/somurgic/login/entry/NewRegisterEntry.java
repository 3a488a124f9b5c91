/*
 * Carries a status code and a nested new-user red-packet record, reached through
 * getData().getHb_amount(). There are only getters, and each nested object is null until it is
 * set.
 */
package com.syvonix.yanheng.somurgic.login.entry;

/**
 * 新用户注册红包：hb_amount.amount 为金额，is_tan 为是否弹出
 */
public class NewRegisterEntry {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private HbAmountBean hb_amount;

        public HbAmountBean getHb_amount() {
            return hb_amount;
        }
    }

    public static class HbAmountBean {
        /**
         * Held as a String, so callers must parse it before doing any arithmetic on it.
         */
        private String amount;
        private boolean is_tan;

        public String getAmount() {
            return amount;
        }

        public boolean isIs_tan() {
            return is_tan;
        }
    }
}

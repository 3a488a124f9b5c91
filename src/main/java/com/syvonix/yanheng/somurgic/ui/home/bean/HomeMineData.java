/*
 * Holds one snapshot of a user's home-page figures as plain mutable state: counts and flags kept
 * as strings, plus the nested ActivityBean and QdTaskBean. Nothing is derived or checked here.
 * Each getter returns exactly what its setter last stored, and an unset field reads as null, or as
 * false for is_sign. Callers that need numbers must parse the count strings themselves, and must
 * handle a null activity or qd_task before reading into them.
 */
package com.syvonix.yanheng.somurgic.ui.home.bean;

public class HomeMineData {

    private String has_share_link;
    private String has_share_icon;
    private String has_answer;
    private String message_count;
    private ActivityBean activity;
    private QdTaskBean qd_task;
    /**
     * Counts such as jf_count, coupon_count, sample_count and hb_count are strings, not ints, so
     * an empty or non-numeric value passes through unchanged and any arithmetic needs a parse with
     * its own error handling.
     */
    private String jf_count;
    private String coupon_count;
    private String sample_count;
    private String sample_my_count;
    private String vip_icon;
    private String hb_count;

    public String getHas_share_link() {
        return has_share_link;
    }

    public void setHas_share_link(String has_share_link) {
        this.has_share_link = has_share_link;
    }

    public String getHas_share_icon() {
        return has_share_icon;
    }

    public void setHas_share_icon(String has_share_icon) {
        this.has_share_icon = has_share_icon;
    }

    public String getHas_answer() {
        return has_answer;
    }

    public void setHas_answer(String has_answer) {
        this.has_answer = has_answer;
    }

    public ActivityBean getActivity() {
        return activity;
    }

    public void setActivity(ActivityBean activity) {
        this.activity = activity;
    }

    public QdTaskBean getQd_task() {
        return qd_task;
    }

    public void setQd_task(QdTaskBean qd_task) {
        this.qd_task = qd_task;
    }

    public String getJf_count() {
        return jf_count;
    }

    public void setJf_count(String jf_count) {
        this.jf_count = jf_count;
    }

    public String getCoupon_count() {
        return coupon_count;
    }

    public void setCoupon_count(String coupon_count) {
        this.coupon_count = coupon_count;
    }

    public String getSample_count() {
        return sample_count;
    }

    public void setSample_count(String sample_count) {
        this.sample_count = sample_count;
    }

    public String getVip_icon() {
        return vip_icon;
    }

    public void setVip_icon(String vip_icon) {
        this.vip_icon = vip_icon;
    }

    public String getHb_count() {
        return hb_count;
    }

    public void setHb_count(String hb_count) {
        this.hb_count = hb_count;
    }

    public String getSample_my_count() {
        return sample_my_count;
    }

    public void setSample_my_count(String sample_my_count) {
        this.sample_my_count = sample_my_count;
    }

    public String getMessage_count() {
        return message_count;
    }

    public void setMessage_count(String message_count) {
        this.message_count = message_count;
    }

    /**
     * Groups the two share-related strings returned by getActivity; it has no logic, and an unset
     * value stays null.
     */
    public static class ActivityBean {

        private String share_menu;
        private String share_invalid;

        public String getShare_menu() {
            return share_menu;
        }

        public void setShare_menu(String share_menu) {
            this.share_menu = share_menu;
        }

        public String getShare_invalid() {
            return share_invalid;
        }

        public void setShare_invalid(String share_invalid) {
            this.share_invalid = share_invalid;
        }
    }

    public static class QdTaskBean {

        /**
         * A primitive boolean, so an object whose flag was never set reports false from isIs_sign
         * rather than an unknown state.
         */
        private boolean is_sign;
        private String rule_point;


        /**
         * Reads and writes the rule_point field although the method names drop the underscore; the
         * stored value is the same either way.
         */
        public String getRulePoint() {
            return rule_point;
        }

        public void setRulePoint(String point) {
            this.rule_point = point;
        }

        public boolean isIs_sign() {
            return is_sign;
        }

        public void setIs_sign(boolean is_sign) {
            this.is_sign = is_sign;
        }
    }
}

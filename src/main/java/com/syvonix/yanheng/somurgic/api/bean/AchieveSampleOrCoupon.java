/*
 * Holds the response that reports whether the member has bound a sample and redeemed a coupon. It
 * carries int flags, the coupon's use_flag, code and id, and a message with a URL to show. Every
 * field has only a getter, so the values are set directly on the fields.
 */
package com.syvonix.yanheng.somurgic.api.bean;

/**
 * 样本或礼券的领取记录（content/getCoupon.json）
 */
public class AchieveSampleOrCoupon {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The int flags start at Java's default 0 when nothing sets them, which reads as no sample
     * bound, no coupon redeemed and address not confirmed.
     */
    public static class DataBean {
        /** 1：已绑定样本 */
        private int is_have_sample;
        /** 1：已兑换礼券 */
        private int is_have_coupon;
        /** 0：礼券未确认收货地址，1：采集器已寄出 */
        private int use_flag;
        private String coupon_code;
        /** 礼券ID */
        private int yh_id;
        private String show_message;
        private String show_message_url;

        public int getIs_have_sample() {
            return is_have_sample;
        }

        public int getIs_have_coupon() {
            return is_have_coupon;
        }

        public int getUse_flag() {
            return use_flag;
        }

        public String getCoupon_code() {
            return coupon_code;
        }

        public int getYh_id() {
            return yh_id;
        }

        public String getShow_message() {
            return show_message;
        }

        public String getShow_message_url() {
            return show_message_url;
        }
    }
}

/*
 * Maps the return-booking page data at one level, with no status field: the samples awaiting
 * return, the sender's saved address and the receiver's name, mobile, company and address. The
 * sender address reuses OrderDetails.MemberAddress, so it has that class's setters and
 * Serializable support.
 */
package com.syvonix.yanheng.somurgic.api.bean;

import java.util.List;

/**
 * 预约回寄页的数据（sFBack/selectSendSample.json）：待回寄的样本、寄件人地址和收件方。
 */
public class SubscribeBean {
    private List<SamplesBean> samples;
    private OrderDetails.MemberAddress member_address;
    private String receiver_name;
    private String receiver_mobile;
    private String d_company;
    private String receiver_address;

    public List<SamplesBean> getSamples() {
        return samples;
    }

    public OrderDetails.MemberAddress getMember_address() {
        return member_address;
    }

    public String getReceiver_name() {
        return receiver_name;
    }

    public String getReceiver_mobile() {
        return receiver_mobile;
    }

    public String getD_company() {
        return d_company;
    }

    public String getReceiver_address() {
        return receiver_address;
    }

    /**
     * 一个可勾选的样本；兑换升级包时选样本也用它。
     */
    public static class SamplesBean {
        private String sample_sn;
        private String name;
        private String product_name;
        /**
         * check is the screen's tick state and defaults to false; the upgrade order's sample list
         * uses this same class, so ticks there go through this field as well.
         */
        private boolean check;

        public String getSample_sn() {
            return sample_sn;
        }

        public String getName() {
            return name;
        }

        public String getProduct_name() {
            return product_name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}

package com.syvonix.yanheng.somurgic.api.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The parameters of a WeChat payment for one order (app/payTypeOrder.json with pay_type 0, and
 * the order creation of the confirm-order screen), plus the order they belong to.
 */
public class WeixinPayEntry {

    private int status;
    private String msg;
    public DataBean data;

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
        public String appid;
        private String partnerid;
        private String prepayid;
        @SerializedName("package")
        public String packageName;
        public String noncestr;
        @SerializedName("timestamp")
        public String timestamper;
        public String sign;
        /** Points the payment brings. */
        private int integral;
        /** The member's card type, "A" or "B". */
        private String card;
        private String need_fill_address;
        private String order_code;
        private int pay_price;

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public int getIntegral() {
            return integral;
        }

        public String getCard() {
            return card;
        }

        public String getNeed_fill_address() {
            return need_fill_address;
        }

        public String getOrder_code() {
            return order_code;
        }

        public int getPay_price() {
            return pay_price;
        }
    }
}

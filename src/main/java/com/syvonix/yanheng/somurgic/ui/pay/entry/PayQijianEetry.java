package com.syvonix.yanheng.somurgic.ui.pay.entry;

import java.io.Serializable;

/**
 * The 企健 payment of an order (app/payTypeOrder.json with pay_type 1): the payment page's address
 * and the signed request to post to it. Also the plain answer of app/addOrderMemberAdress.json.
 */
public class PayQijianEetry implements Serializable {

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

    public static class DataBean implements Serializable {
        private String serverUrl;
        private String partnerId;
        private String reqData;
        private String signature;
        /** Points the payment brings, e.g. "199.00". */
        private String integral;
        private String card;

        public String getServerUrl() {
            return serverUrl;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getReqData() {
            return reqData;
        }

        public String getSignature() {
            return signature;
        }

        public String getIntegral() {
            return integral;
        }

        public String getCard() {
            return card;
        }
    }
}

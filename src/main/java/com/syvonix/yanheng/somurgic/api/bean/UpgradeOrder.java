package com.syvonix.yanheng.somurgic.api.bean;

import java.util.List;

/**
 * An upgrade being ordered (shopp/upgradeOrder.json): the upgrade product, its price per sample
 * and the member's samples it can upgrade.
 */
public class UpgradeOrder {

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
        private int product_id;
        private String product_name;
        private String product_content;
        private String icon;
        private int price;
        private int original_price;
        private List<SubscribeBean.SamplesBean> samples;

        public int getProduct_id() {
            return product_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getProduct_content() {
            return product_content;
        }

        public String getIcon() {
            return icon;
        }

        public int getPrice() {
            return price;
        }

        public int getOriginal_price() {
            return original_price;
        }

        public List<SubscribeBean.SamplesBean> getSamples() {
            return samples;
        }
    }
}

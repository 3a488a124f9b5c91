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

    public static class DataBean extends OrderDetails.Product {
        private List<SubscribeBean.SamplesBean> samples;

        public List<SubscribeBean.SamplesBean> getSamples() {
            return samples;
        }
    }
}

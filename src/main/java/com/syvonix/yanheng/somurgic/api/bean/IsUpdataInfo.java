package com.syvonix.yanheng.somurgic.api.bean;

/**
 * Answer of shopp/whetherSamples.json: whether the member has a sample the product can upgrade.
 */
public class IsUpdataInfo {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean show;

        public boolean isShow() {
            return show;
        }
    }
}

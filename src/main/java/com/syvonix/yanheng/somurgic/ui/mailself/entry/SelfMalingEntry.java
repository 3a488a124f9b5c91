/*
 * Wraps the courier list, which has no status field of its own; each entry pairs a code with the
 * text shown for it.
 */
package com.syvonix.yanheng.somurgic.ui.mailself.entry;

import java.util.List;

/**
 * 自行回寄可选的快递公司（exp/getBackExpressList.json）：code 和显示名。
 */
public class SelfMalingEntry {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String code;
        private String desc;

        public String getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }
    }
}

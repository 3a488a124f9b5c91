/*
 * Holds one parsed response, an int status plus a DataBean that carries the project_state string;
 * it has getters only, with no setters or defaults.
 */
package com.syvonix.yanheng.somurgic.syvonix.entry;

/**
 * 基因报告是否有更新：project_state 为 "new" 时底部显示小红点
 */
public class RedCircleEntry {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String project_state;

        public String getProject_state() {
            return project_state;
        }
    }
}

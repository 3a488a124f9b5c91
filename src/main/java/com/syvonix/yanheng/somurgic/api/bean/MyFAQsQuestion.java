/*
 * Wraps the list of questions the member asked, with status and message; each entry reuses
 * MyFAQsAttention.DataBean unchanged, since the subclass adds no members.
 */
package com.syvonix.yanheng.somurgic.api.bean;

import java.util.List;

/**
 * 我的问答：我提的问题
 */
public class MyFAQsQuestion {

    private int status;
    private String message;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** 一个问题，同 MyFAQsAttention 的 */
    public static class DataBean extends MyFAQsAttention.DataBean {
    }
}

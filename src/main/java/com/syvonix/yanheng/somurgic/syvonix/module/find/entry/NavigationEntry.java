package com.syvonix.yanheng.somurgic.syvonix.module.find.entry;

import com.syvonix.yanheng.somurgic.api.bean.FindFAQSBean;

import java.util.List;

/**
 * One page of the questions under a topic (GET soap/community/navigations/questions).
 */
public class NavigationEntry {

    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** A question of the topic, shaped like the community list's questions. */
    public static class DataBean extends FindFAQSBean.Question {
    }
}

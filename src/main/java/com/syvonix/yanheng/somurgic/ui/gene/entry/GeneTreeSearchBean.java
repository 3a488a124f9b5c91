/*
 * Holds one titled group of search tags as a list of project items; both fields are read-only.
 */
package com.syvonix.yanheng.somurgic.ui.gene.entry;

import java.util.List;

/**
 * 一组搜索标签（历史搜索、大家都在看）
 */
public class GeneTreeSearchBean {
    private String title;
    private List<GeneTreeSearchListBean> list;

    public String getTitle() {
        return title;
    }

    public List<GeneTreeSearchListBean> getList() {
        return list;
    }
}

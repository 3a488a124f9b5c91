/*
 * Carries two lists side by side, search entries and tree entries, which are independent of each
 * other. Both stay null until set, so callers must check them before iterating.
 */
package com.syvonix.yanheng.somurgic.ui.gene.entry;

import java.util.List;

/**
 * 我的基因树和搜索列表的实体
 */
public class GeneSearchAllBean {
    private List<GeneTreeSearchBean> search;
    private List<GeneTreeBean> tree;

    public List<GeneTreeSearchBean> getSearch() {
        return search;
    }

    public void setSearch(List<GeneTreeSearchBean> search) {
        this.search = search;
    }

    public List<GeneTreeBean> getTree() {
        return tree;
    }

    public void setTree(List<GeneTreeBean> tree) {
        this.tree = tree;
    }
}

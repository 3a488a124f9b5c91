/*
 * Holds one first-level category: its name, its second-level children and a checked flag that the
 * search page sets so only the tapped category is marked.
 */
package com.syvonix.yanheng.somurgic.ui.gene.entry;

import java.util.List;

/**
 * 基因搜索的一级分类
 */
public class GeneTreeBean {
    private String name;
    private List<GeneTreeSecondBean> list;
    private boolean checked;

    public String getName() {
        return name;
    }

    public List<GeneTreeSecondBean> getList() {
        return list;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

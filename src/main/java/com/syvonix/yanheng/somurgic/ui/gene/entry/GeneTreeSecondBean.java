/*
 * Holds a second-level category: a title, a category name and the third-level project items under
 * it. Only the checked flag has a setter; it stays false until set.
 */
package com.syvonix.yanheng.somurgic.ui.gene.entry;

import java.util.List;

/**
 * 基因搜索的二级分类
 */
public class GeneTreeSecondBean {
    private String title;
    private String category_name;
    private List<GeneTreeThreeBean> list;
    private boolean checked;

    public String getTitle() {
        return title;
    }

    public String getCategory_name() {
        return category_name;
    }

    public List<GeneTreeThreeBean> getList() {
        return list;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

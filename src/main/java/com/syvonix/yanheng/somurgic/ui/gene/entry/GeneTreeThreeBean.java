/*
 * One project item under a category: id, name, link and a checked flag, which here has only a
 * getter, unlike the category bean's.
 */
package com.syvonix.yanheng.somurgic.ui.gene.entry;

/**
 * 基因搜索的三级：一个检测项目
 */
public class GeneTreeThreeBean {
    private int project_id;
    private String project_name;
    private String link_url;
    private boolean checked;

    public int getProject_id() {
        return project_id;
    }

    public String getProject_name() {
        return project_name;
    }

    public String getLink_url() {
        return link_url;
    }

    public boolean isChecked() {
        return checked;
    }
}

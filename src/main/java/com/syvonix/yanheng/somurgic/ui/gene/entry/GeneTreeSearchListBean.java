/*
 * Carries one searchable project: its numeric id, display name and link. Id and name can be both
 * set and read, while the link has only a getter.
 */
package com.syvonix.yanheng.somurgic.ui.gene.entry;

/**
 * 搜索标签中的一个项目
 */
public class GeneTreeSearchListBean {
    private int project_id;
    private String project_name;
    private String link_url;

    public int getProject_id() {
        return project_id;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getLink_url() {
        return link_url;
    }
}

/*
 * Pairs one matched project's id, name and link with that project's result text; every field is
 * read-only, with no setters.
 */
package com.syvonix.yanheng.somurgic.ui.gene.entry;

/**
 * 搜索结果中的一个项目，及该项目在样本中的检测结果
 */
public class GeneTreeSearchResult {
    private int project_id;
    private String project_name;
    private String link_url;
    private String project_result;

    public int getProject_id() {
        return project_id;
    }

    public String getProject_name() {
        return project_name;
    }

    public String getLink_url() {
        return link_url;
    }

    public String getProject_result() {
        return project_result;
    }
}

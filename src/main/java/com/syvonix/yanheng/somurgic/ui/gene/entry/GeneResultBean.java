/*
 * Pairs a project id with its result text, and SelectGeneAdapter shows that text as a tag.
 * Serializable lets a list of these be put into an Intent or Bundle with putSerializable.
 */
package com.syvonix.yanheng.somurgic.ui.gene.entry;

import java.io.Serializable;

public class GeneResultBean implements Serializable {
    private int project_id;
    private String project_result;

    public int getProject_id() {
        return project_id;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public String getProject_result() {
        return project_result;
    }

    public void setProject_result(String project_result) {
        this.project_result = project_result;
    }
}

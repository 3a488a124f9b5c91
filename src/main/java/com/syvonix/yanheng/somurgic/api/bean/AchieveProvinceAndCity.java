/*
 * Holds the area lookup response: a status, a message and a list of areas. Each area is reduced to
 * a numeric id and a name, so the same shape serves provinces and cities alike.
 */
package com.syvonix.yanheng.somurgic.api.bean;

import java.util.List;

/**
 * 省市区域（content/getArea.json）：parent_id 为 0 时是各省，否则是该省的市
 */
public class AchieveProvinceAndCity {

    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}

/*
 * Wraps the HPV home response: a status code and a data block with the HPV product id, the list of
 * people to switch between and the first person's details. The details reuse SelectHpvEntry's data
 * type, so the first person's details arrive in the same shape as those of a selected person.
 */
package com.syvonix.yanheng.somurgic.ui.hpv.entry;

import java.util.List;

/**
 * HPV 报告首页：可切换的人员列表，以及第一个人员的详情
 */
public class FirstHpvEntry {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** HPV 检测商品 */
        private String product_id;
        /**
         * Only SelectHpvEntry's data block is reused, so these details carry no status of their
         * own.
         */
        private SelectHpvEntry.DataBean details;
        private List<PersonListBean> personList;

        public String getProduct_id() {
            return product_id;
        }

        public SelectHpvEntry.DataBean getDetails() {
            return details;
        }

        public List<PersonListBean> getPersonList() {
            return personList;
        }

        public static class PersonListBean {
            private int person_id;
            private String name;

            public int getPerson_id() {
                return person_id;
            }

            public String getName() {
                return name;
            }
        }
    }
}

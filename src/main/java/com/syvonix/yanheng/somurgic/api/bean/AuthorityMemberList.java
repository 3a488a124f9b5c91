/*
 * Holds the reply listing which members a sample has been shared with. It has an int status and a
 * list of DataBean rows, one per authorized member. Only getters are declared, so other classes
 * can read these values but not change them.
 */
package com.syvonix.yanheng.somurgic.api.bean;

import java.util.List;

/**
 * 样本已授权给哪些用户（app/getAuthorityMemberList.json）。
 */
public class AuthorityMemberList {
    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One authorized member. The member id is an int, while the sample's number, id and tree id
     * are kept as strings.
     */
    public static class DataBean {
        /** 被授权的用户 */
        private int member_id;
        private String icon;
        private String share_name;
        private String name;
        private String sample_sn;
        private String sample_id;
        private String sample_tree_id;

        public int getMember_id() {
            return member_id;
        }

        public String getIcon() {
            return icon;
        }

        public String getShare_name() {
            return share_name;
        }

        public String getName() {
            return name;
        }

        public String getSample_sn() {
            return sample_sn;
        }

        public String getSample_id() {
            return sample_id;
        }

        public String getSample_tree_id() {
            return sample_tree_id;
        }
    }
}

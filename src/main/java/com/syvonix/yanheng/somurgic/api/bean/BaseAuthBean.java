/*
 * Carries the current user's community role and two switches for whether the discover and
 * personal-center entries are shown, nested in data beside the status code.
 */
package com.syvonix.yanheng.somurgic.api.bean;

/**
 * 社区接口返回的当前用户权限：角色与发现页、个人中心入口是否显示
 */
public class BaseAuthBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The role is a plain int, and its codes are not defined in this class.
         */
        private int member_role;
        private boolean discover_enter_show;
        private boolean ucenter_enter_show;

        public int getMember_role() {
            return member_role;
        }

        public boolean isDiscover_enter_show() {
            return discover_enter_show;
        }

        public boolean isUcenter_enter_show() {
            return ucenter_enter_show;
        }
    }
}

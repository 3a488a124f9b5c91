/*
 * Holds the phone-registration answer, with status, msg and the new member's id, des text and
 * open_id. The outer class and DataBean are both Serializable, so the whole result can be
 * serialized as one object, which needs the nested class to be Serializable too.
 */
package com.syvonix.yanheng.somurgic.api.bean;

import java.io.Serializable;

/**
 * 手机号注册的结果
 */
public class RegisterInfo implements Serializable {

    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int member_id;
        private String des;
        private String open_id;

        public int getMember_id() {
            return member_id;
        }

        public String getDes() {
            return des;
        }

        public String getOpen_id() {
            return open_id;
        }
    }
}

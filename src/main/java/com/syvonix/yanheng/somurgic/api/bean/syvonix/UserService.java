package com.syvonix.yanheng.somurgic.api.bean.syvonix;

/**
 * 用户服务接口的结果
 */
public class UserService {

    private int status;
    private String msg;
    private Object data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}

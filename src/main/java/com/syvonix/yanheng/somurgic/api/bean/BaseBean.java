package com.syvonix.yanheng.somurgic.api.bean;

/**
 * 接口的通用应答 {status, msg, data}：status 为 200 表示成功，data 是该接口的数据。
 */
public class BaseBean<T> {

    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }


    public String getMsg() {
        return msg;
    }


    public T getData() {
        return data;
    }

}

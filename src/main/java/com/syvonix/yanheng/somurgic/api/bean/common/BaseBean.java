package com.syvonix.yanheng.somurgic.api.bean.common;

/**
 * 通用应答 {status, msg, data}，即 api.bean.BaseBean；data 为布尔值的接口用 isData 读取。
 */
public class BaseBean<T> extends com.syvonix.yanheng.somurgic.api.bean.BaseBean<T> {

    /**
     * data 是 true 时为 true。
     */
    public boolean isData() {
        return Boolean.TRUE.equals(getData());
    }
}

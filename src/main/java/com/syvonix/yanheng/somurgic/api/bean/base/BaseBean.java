package com.syvonix.yanheng.somurgic.api.bean.base;

/**
 * 通用应答 {status, msg, data}，即 api.bean.BaseBean；兑换下单的应答另带 card（兑到的是哪类：A、B 等）。
 */
public class BaseBean<T> extends com.syvonix.yanheng.somurgic.api.bean.BaseBean<T> {

    private String card;

    public String getCard() {
        return card;
    }
}

/*
 * Immutable event carrying one int, set at construction and readable only through getIntegration.
 */
package com.syvonix.yanheng.somurgic.ui.exchange.evnet;

/**
 * 兑换成功后发出：携带本次花掉的积分，积分商城据此刷新显示的余额。
 */
public class UpdateEvent {
    private int integration;

    public UpdateEvent(int integration) {
        this.integration = integration;
    }

    public int getIntegration() {
        return integration;
    }
}

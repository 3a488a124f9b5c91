/*
 * Carries a single order code string, given at construction or through setIntegration and read
 * back through getIntegration.
 */
package com.syvonix.yanheng.somurgic.ui.exchange.evnet;

public class UpdateOrderEvent {
    private String order_code;

    public String getIntegration() {
        return order_code;
    }

    public void setIntegration(String order_code) {
        this.order_code = order_code;
    }

    public UpdateOrderEvent(String order_code) {
        this.order_code = order_code;
    }

}

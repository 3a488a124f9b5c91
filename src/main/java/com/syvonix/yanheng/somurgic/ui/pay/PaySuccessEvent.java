/*
 * Holds one integer, mType, which the constructor sets.
 */
package com.syvonix.yanheng.somurgic.ui.pay;

/**
 * 支付成功的后续
 */

public class PaySuccessEvent {

    public int mType;

    public PaySuccessEvent(int msg) {
        this.mType = msg;
    }


}

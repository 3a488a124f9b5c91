/*
 * Carries a single integer type in a public field that the constructor sets.
 */
package com.syvonix.yanheng.somurgic.ui.pay;

public class PayOrderSuccessEvent {

    public int mType;

    public PayOrderSuccessEvent(int type){
        this.mType=type;
    }

}

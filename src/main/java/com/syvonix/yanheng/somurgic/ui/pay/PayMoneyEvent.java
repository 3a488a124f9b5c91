/*
 * Carries an amount, an address flag, an order code and a need-address string in public fields
 * that the constructor sets.
 */
package com.syvonix.yanheng.somurgic.ui.pay;

public class PayMoneyEvent {

    public int addMoney;
    public boolean mHasAddress;
    public String mOrder_code,need_address;

    public PayMoneyEvent(int needMoney, boolean hasAddress, String order_code,String needaddress){

        this.addMoney=needMoney;
        this.mHasAddress=hasAddress;
        this.mOrder_code=order_code;
        this.need_address=needaddress;
    }


}

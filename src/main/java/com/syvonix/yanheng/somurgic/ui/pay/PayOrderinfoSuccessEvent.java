/*
 * Declares a class with no fields, so its instances carry only their type.
 */
package com.syvonix.yanheng.somurgic.ui.pay;

public class PayOrderinfoSuccessEvent {
    public PayOrderinfoSuccessEvent(){

    }
}

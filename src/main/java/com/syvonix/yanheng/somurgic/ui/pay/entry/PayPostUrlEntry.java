package com.syvonix.yanheng.somurgic.ui.pay.entry;

/**
 * The signed request that PayOrderWebViewActivity posts (as JSON) to the 企健 payment page.
 */
public class PayPostUrlEntry {

    private String partnerId;
    private String reqData;
    private String signature;

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setReqData(String reqData) {
        this.reqData = reqData;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}

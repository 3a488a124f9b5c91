/*
 * Holds one return-shipment status: the waybill number, an opcode telling booked from in transit,
 * and a remark.
 */
package com.syvonix.yanheng.somurgic.api.bean;

/**
 * 回寄快递的状态（sFBack/sfRoute.json）：opcode 0 为已预约待取件，其他为运输中。
 */
public class SendBean {
    private String mail_no;
    private int opcode;
    private String remark;

    public String getMail_no() {
        return mail_no;
    }

    public int getOpcode() {
        return opcode;
    }

    public String getRemark() {
        return remark;
    }
}

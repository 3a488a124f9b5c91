/*
 * Read-only holder for a status, a message and a list of the shared order-detail address type;
 * nothing in this class sets the fields.
 */
package com.syvonix.yanheng.somurgic.ui.address.bean;

import com.syvonix.yanheng.somurgic.api.bean.OrderDetails;

import java.util.List;

/**
 * The member's addresses (periphery/addressList.json).
 */
public class AddressEntrty {

    private int status;
    private String msg;
    private List<OrderDetails.MemberAddress> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<OrderDetails.MemberAddress> getData() {
        return data;
    }
}

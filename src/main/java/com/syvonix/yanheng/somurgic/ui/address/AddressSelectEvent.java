/*
 * Immutable holder that carries one selected MemberAddress as an event object.
 */
package com.syvonix.yanheng.somurgic.ui.address;

import com.syvonix.yanheng.somurgic.api.bean.OrderDetails;

public class AddressSelectEvent {
    private OrderDetails.MemberAddress memberAddress;
    public AddressSelectEvent(OrderDetails.MemberAddress memberAddress) {
        this.memberAddress = memberAddress;
    }

    public OrderDetails.MemberAddress getMemberAddress() {
        return memberAddress;
    }
}

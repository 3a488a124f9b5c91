/*
 * Wraps one ObtainCoupon for passing as an event; getObtainCoupon returns the reference given to
 * the constructor.
 */
package com.syvonix.yanheng.somurgic.ui.orderdetail.event;

import com.syvonix.yanheng.somurgic.api.bean.syvonix.ObtainCoupon;

public class ObtainCouponEvent {
    private ObtainCoupon dataBean;

    public ObtainCouponEvent(ObtainCoupon data) {
        dataBean = data;
    }

    public ObtainCoupon getObtainCoupon() {
        return dataBean;
    }
}

package com.syvonix.yanheng.somurgic.api.bean.syvonix;

/**
 * Answer of app/getBestCoupon.json (the member's best coupon).
 */
public class BestCouponEncrypt {
}

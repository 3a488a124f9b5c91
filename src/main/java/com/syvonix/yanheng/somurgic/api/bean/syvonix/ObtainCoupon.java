package com.syvonix.yanheng.somurgic.api.bean.syvonix;

import java.io.Serializable;

/**
 * One coupon (检测券) of the member, as decrypted from the coupon lists. couponType "00" is free,
 * "01" a discount (couponValue tenths, e.g. "8折"), "02" an amount off (couponValue yuan).
 */
public class ObtainCoupon implements Serializable {

    private int id;
    private String couponName;
    private String couponType;
    private String couponValue;
    private String desc;
    private String expiry_time;
    /** "1" when expired. */
    private String isExpriry;
    /** 1 when used. */
    private int use_flag;
    /** The product the coupon is for, or empty for any. */
    private String productId;
    private String productName;
    private String product_type;
    private String price;
    private int amount;
    private int coupon_type_id;
    private String icon;
    private String name;

    public int getId() {
        return id;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getCouponValue() {
        return couponValue;
    }

    public String getDesc() {
        return desc;
    }

    public String getExpiry_time() {
        return expiry_time;
    }

    public String getIsExpriry() {
        return isExpriry;
    }

    public int getUse_flag() {
        return use_flag;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProduct_type() {
        return product_type;
    }

    public String getPrice() {
        return price;
    }

    public int getAmount() {
        return amount;
    }

    public int getCoupon_type_id() {
        return coupon_type_id;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}

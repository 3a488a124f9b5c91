/*
 * Holds one coupon record as plain mutable fields, each with a getter and a setter. Nothing is
 * computed, validated or converted, so every value read back is exactly what was last set. Unset
 * int fields read as 0 and unset String or Object fields read as null, and callers cannot tell
 * these apart from a stored 0 or null.
 */
package com.syvonix.yanheng.somurgic.api.bean.syvonix;

public class BestCoupon {

    /**
     * amount, discount and the picker counts are ints, while couponValue and coupon_num are
     * Strings. This class does no arithmetic or parsing between them, so any numeric use of the
     * String fields needs the caller to parse the text and handle bad input.
     */
    private int amount;
    private int baby_picker_num;
    private String bady_name;
    private String bind_time;
    private String couponDesc;
    private String couponName;
    private String couponProduct;
    private String couponType;
    private String couponValue;
    private String coupon_code;
    private int coupon_good_id;
    private String coupon_num;
    private int coupon_source_id;
    private int coupon_type_id;
    private String create_time;
    private String desc;
    private int discount;
    /**
     * expiryTime (Object) and expiry_time (String) are separate fields with separate accessors,
     * and setting one leaves the other unchanged. Because expiryTime's getter returns Object,
     * callers must check its runtime type before casting or a ClassCastException follows.
     */
    private Object expiryTime;
    private int expiry_day;
    private String expiry_time;
    private int gene_picker_num;
    private String icon;
    private int id;
    /**
     * isExpriry is a String rather than a boolean, so any yes/no test on it is a string comparison
     * done by the caller. A null value must be handled before calling methods on it.
     */
    private String isExpriry;
    /**
     * is_delete and use_flag are plain ints with no range enforced here, so any value given to the
     * setters, including a negative one, is stored as given.
     */
    private int is_delete;
    private int member_id;
    private int member_relationship_id;
    private int mom_picker_num;
    private String name;
    private String productName;
    private int use_flag;
    private String use_time;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getBaby_picker_num() {
        return baby_picker_num;
    }

    public void setBaby_picker_num(int baby_picker_num) {
        this.baby_picker_num = baby_picker_num;
    }

    public String getBady_name() {
        return bady_name;
    }

    public void setBady_name(String bady_name) {
        this.bady_name = bady_name;
    }

    public String getBind_time() {
        return bind_time;
    }

    public void setBind_time(String bind_time) {
        this.bind_time = bind_time;
    }

    public String getCouponDesc() {
        return couponDesc;
    }

    public void setCouponDesc(String couponDesc) {
        this.couponDesc = couponDesc;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponProduct() {
        return couponProduct;
    }

    public void setCouponProduct(String couponProduct) {
        this.couponProduct = couponProduct;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getCouponValue() {
        return couponValue;
    }

    public void setCouponValue(String couponValue) {
        this.couponValue = couponValue;
    }

    public String getCoupon_code() {
        return coupon_code;
    }

    public void setCoupon_code(String coupon_code) {
        this.coupon_code = coupon_code;
    }

    public int getCoupon_good_id() {
        return coupon_good_id;
    }

    public void setCoupon_good_id(int coupon_good_id) {
        this.coupon_good_id = coupon_good_id;
    }

    public String getCoupon_num() {
        return coupon_num;
    }

    public void setCoupon_num(String coupon_num) {
        this.coupon_num = coupon_num;
    }

    public int getCoupon_source_id() {
        return coupon_source_id;
    }

    public void setCoupon_source_id(int coupon_source_id) {
        this.coupon_source_id = coupon_source_id;
    }

    public int getCoupon_type_id() {
        return coupon_type_id;
    }

    public void setCoupon_type_id(int coupon_type_id) {
        this.coupon_type_id = coupon_type_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    /**
     * Returns whatever object was last stored, which may be a String, a number or null, and does
     * not normalize it to one type.
     */
    public Object getExpiryTime() {
        return expiryTime;
    }

    public void setExpiryTime(Object expiryTime) {
        this.expiryTime = expiryTime;
    }

    public int getExpiry_day() {
        return expiry_day;
    }

    public void setExpiry_day(int expiry_day) {
        this.expiry_day = expiry_day;
    }

    public String getExpiry_time() {
        return expiry_time;
    }

    public void setExpiry_time(String expiry_time) {
        this.expiry_time = expiry_time;
    }

    public int getGene_picker_num() {
        return gene_picker_num;
    }

    public void setGene_picker_num(int gene_picker_num) {
        this.gene_picker_num = gene_picker_num;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * id, member_id, coupon_good_id, coupon_source_id and coupon_type_id are stored independently.
     * Nothing here checks that they agree with one another or with member_relationship_id.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIsExpriry() {
        return isExpriry;
    }

    public void setIsExpriry(String isExpriry) {
        this.isExpriry = isExpriry;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public int getMember_id() {
        return member_id;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public int getMember_relationship_id() {
        return member_relationship_id;
    }

    public void setMember_relationship_id(int member_relationship_id) {
        this.member_relationship_id = member_relationship_id;
    }

    public int getMom_picker_num() {
        return mom_picker_num;
    }

    public void setMom_picker_num(int mom_picker_num) {
        this.mom_picker_num = mom_picker_num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getUse_flag() {
        return use_flag;
    }

    public void setUse_flag(int use_flag) {
        this.use_flag = use_flag;
    }

    public String getUse_time() {
        return use_time;
    }

    /**
     * use_time, bind_time, create_time and the other time fields are kept as raw Strings. No date
     * parsing or ordering happens here, so comparisons must parse them first.
     */
    public void setUse_time(String use_time) {
        this.use_time = use_time;
    }
}

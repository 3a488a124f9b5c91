/*
 * Maps the order-details answer: status, msg and one DataBean that joins the product fields
 * inherited from Product with the kit count and a delivery address. Product is shared with the
 * upgrade order through subclassing, and MemberAddress with the return-booking page, so a field
 * changed in either nested class changes those answers too. MemberAddress alone is Serializable
 * and has setters, so it can be serialized and edited as one object.
 */
package com.syvonix.yanheng.somurgic.api.bean;

import java.io.Serializable;

/**
 * 订单详情 (shopp/orderDetails.json): the product being bought and the member's delivery address.
 */
public class OrderDetails {

    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The product being ordered (UpgradeOrder's upgrade product too).
     */
    public static class Product {
        private String product_name;
        private String product_content;
        private String icon;
        private int price;
        private int original_price;

        public String getProduct_name() {
            return product_name;
        }

        public String getProduct_content() {
            return product_content;
        }

        public String getIcon() {
            return icon;
        }

        public int getPrice() {
            return price;
        }

        public int getOriginal_price() {
            return original_price;
        }
    }

    /**
     * DataBean adds only the kit count and the address, while name, content, icon and prices come
     * from Product, so the answer's data object carries both sets of keys at one level.
     */
    public static class DataBean extends Product {
        /** Children's kits that each piece may add (0: the product offers none). */
        private int gene_num;
        private MemberAddress memberAddress;

        public int getGene_num() {
            return gene_num;
        }

        public MemberAddress getMemberAddress() {
            return memberAddress;
        }
    }

    /**
     * One delivery address of the member; province and city are the ids of city.json.
     */
    public static class MemberAddress implements Serializable {
        /**
         * id tells stored addresses apart and stays 0 until set.
         */
        private int id;
        private String name;
        private String mobile;
        /**
         * province and city are ids with no setter, while their _name strings can be set, so
         * editing a name alone leaves the id pointing at the old place.
         */
        private int province;
        private String province_name;
        private int city;
        private String city_name;
        private String address;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getProvince() {
            return province;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public int getCity() {
            return city;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}

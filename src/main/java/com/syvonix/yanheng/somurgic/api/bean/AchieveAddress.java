/*
 * Holds the receiver address response: a status and one address record. The record has id, name,
 * mobile, province and city, each of the last two both as a numeric id and as a display name, plus
 * the street address. Every field has only a getter and no setter, so the values are set directly
 * on the fields.
 */
package com.syvonix.yanheng.somurgic.api.bean;

/**
 * 领取设备收货人地址（content/getAddress.json）
 */
public class AchieveAddress {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        private String mobile;
        /**
         * Province and city are numeric ids. province_name and city_name hold the matching display
         * text beside them.
         */
        private int province;
        private String province_name;
        private int city;
        private String city_name;
        private String address;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public int getProvince() {
            return province;
        }

        public String getProvince_name() {
            return province_name;
        }

        public int getCity() {
            return city;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getAddress() {
            return address;
        }
    }
}

package com.syvonix.yanheng.somurgic.ui.mycar.entry;

import java.io.Serializable;
import java.util.List;

/**
 * An order being confirmed (periphery/buyCar.json, bandSample/createHpv.json): its lines, the
 * member's default address and the prices before a coupon.
 */
public class OrderDetailEntry implements Serializable {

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

    public static class DataBean implements Serializable {
        private List<ItemBean> item;
        private MemberAddressBean memberAddress;
        /** The lines' price before the tier discount. */
        private int total_price;
        /** The tier (活动) discount. */
        private int huodong_price;

        public List<ItemBean> getItem() {
            return item;
        }

        public MemberAddressBean getMemberAddress() {
            return memberAddress;
        }

        public void setMemberAddress(MemberAddressBean memberAddress) {
            this.memberAddress = memberAddress;
        }

        public int getTotal_price() {
            return total_price;
        }

        public int getHuodong_price() {
            return huodong_price;
        }

        public static class ItemBean implements Serializable {
            private int shop_cart_id;
            private int product_id;
            private String product_name;
            private String icon;
            private int price;
            private int count_num;
            private int sku_id;
            private String sku_param;
            /** Children's kits that each piece may add (0: the product offers none). */
            private int gene_num;

            public int getShop_cart_id() {
                return shop_cart_id;
            }

            public int getProduct_id() {
                return product_id;
            }

            public String getProduct_name() {
                return product_name;
            }

            public String getIcon() {
                return icon;
            }

            public int getPrice() {
                return price;
            }

            public int getCount_num() {
                return count_num;
            }

            public int getSku_id() {
                return sku_id;
            }

            public String getSku_param() {
                return sku_param;
            }

            public int getGene_num() {
                return gene_num;
            }
        }

        public static class MemberAddressBean implements Serializable {
            private int id;
            private String name;
            private String mobile;
            private String province_name;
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

            public String getMobile() {
                return mobile;
            }

            public String getProvince_name() {
                return province_name;
            }

            public String getCity_name() {
                return city_name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }
    }
}

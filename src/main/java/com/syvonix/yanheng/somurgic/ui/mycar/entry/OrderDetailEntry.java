/*
 * Carries an order awaiting confirmation: a status, then data with the order lines, the member's
 * default address and two price totals. The whole tree is Serializable, so MyOrderDeailActivity
 * receives it as the detailEntry extra and reads lines, address and prices from it.
 */
package com.syvonix.yanheng.somurgic.ui.mycar.entry;

import com.syvonix.yanheng.somurgic.api.bean.OrderDetails;

import java.io.Serializable;
import java.util.List;

/**
 * An order being confirmed (periphery/buyCar.json, bandSample/createHpv.json): its lines, the
 * member's default address and the prices before a coupon.
 */
public class OrderDetailEntry implements Serializable {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * MyOrderDeailActivity treats the first line as an HPV order's only product and reads its
         * count and product id.
         */
        private List<ItemBean> item;
        /**
         * The activity checks this for null and then shows the new-address prompt instead of an
         * address.
         */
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

        public int getTotal_price() {
            return total_price;
        }

        public int getHuodong_price() {
            return huodong_price;
        }

        public static class ItemBean implements Serializable {
            /**
             * shop_cart_id and sku_id are joined into comma lists when a cart order is placed.
             */
            private int shop_cart_id;
            private int product_id;
            private String product_name;
            private String icon;
            /**
             * The activity sums price × count_num over the lines a coupon matches, e.g. 99 × 3
             * adds 297; total_price is not recomputed from the lines.
             */
            private int price;
            private int count_num;
            private int sku_id;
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

            public int getGene_num() {
                return gene_num;
            }
        }

        /** The member's address, as OrderDetails.MemberAddress. */
        public static class MemberAddressBean extends OrderDetails.MemberAddress {
        }
    }
}

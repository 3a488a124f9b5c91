/*
 * Models the cart list response: a status and one data entry per cart line with product, SKU,
 * stock flag, chosen attributes, a 满减 label and several prices. Price, sale price, discount and
 * quantity have setters, so a line's figures can be changed in place after parsing.
 * mall_price_strategy lists the price tiers that set the per-piece price by quantity.
 */
package com.syvonix.yanheng.somurgic.ui.mycar.entry;

import java.util.List;

/**
 * 购物车列表 (periphery/getCar.json): one DataBean per cart line.
 */
public class ShopCarEntry {

    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int shop_cart_id;
        private int product_id;
        private String product_name;
        private String icon;
        /**
         * A 满减 label kept as text; nothing here parses it into numbers.
         */
        private String manjian;
        private int price;
        private int salePrice;
        private int priceYouhui;
        private int count_num;
        /**
         * Identifies the chosen SKU; param holds that SKU's attribute names and stock its stock
         * flag.
         */
        private int sku_id;
        /** "CZ" when the SKU is in stock. */
        private String stock;
        /** The names of the chosen SKU's attributes, e.g. ["红色", "XL"]. */
        private List<String> param;
        /** Whether the line's SKU can be changed. */
        private boolean is_click;
        private List<MallPriceStrategyBean> mall_price_strategy;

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

        public String getManjian() {
            return manjian;
        }

        public int getPrice() {
            return price;
        }

        /**
         * Setters overwrite the values directly; nothing here keeps price, salePrice and count_num
         * consistent with each other.
         */
        public void setPrice(int price) {
            this.price = price;
        }

        public int getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(int salePrice) {
            this.salePrice = salePrice;
        }

        public void setPriceYouhui(int priceYouhui) {
            this.priceYouhui = priceYouhui;
        }

        public int getCount_num() {
            return count_num;
        }

        public void setCount_num(int count_num) {
            this.count_num = count_num;
        }

        public int getSku_id() {
            return sku_id;
        }

        public String getStock() {
            return stock;
        }

        public List<String> getParam() {
            return param;
        }

        public boolean isIs_click() {
            return is_click;
        }

        public List<MallPriceStrategyBean> getMall_price_strategy() {
            return mall_price_strategy;
        }

        /**
         * One price tier: from start_num pieces on, each costs price.
         */
        public static class MallPriceStrategyBean {
            /**
             * With tiers starting at 1 (price 100) and at 10 (price 90), 12 pieces fall in the
             * second tier and cost 12 × 90 = 1080.
             */
            private int start_num;
            private int end_num;
            private int price;

            public int getStart_num() {
                return start_num;
            }

            public int getEnd_num() {
                return end_num;
            }

            public int getPrice() {
                return price;
            }
        }
    }
}

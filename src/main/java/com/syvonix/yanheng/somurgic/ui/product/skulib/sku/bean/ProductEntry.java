/*
 * Holds the parsed answer of the product query: a status and message, then data with the product's
 * name, icon and base price, its SKU list and a price-strategy list that reuses the shopping
 * cart's bean. Apart from setData, only getters are given, so data is the one field a caller can
 * replace after parsing.
 */
package com.syvonix.yanheng.somurgic.ui.product.skulib.sku.bean;

import com.syvonix.yanheng.somurgic.ui.mycar.entry.ShopCarEntry;

import java.io.Serializable;
import java.util.List;

/**
 * A product with its SKUs (periphery/productParam.json).
 */
public class ProductEntry {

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

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Only DataBean and its nested ProductBean are Serializable, so this part can travel in an
     * Intent or Bundle while the outer wrapper with status and msg cannot.
     */
    public static class DataBean implements Serializable {
        private ProductBean product;
        private List<Sku> sku;
        private List<ShopCarEntry.DataBean.MallPriceStrategyBean> mall_price_strategy;

        public ProductBean getProduct() {
            return product;
        }

        public List<ShopCarEntry.DataBean.MallPriceStrategyBean> getMall_price_strategy() {
            return mall_price_strategy;
        }

        public List<Sku> getSku() {
            return sku;
        }

        public static class ProductBean implements Serializable {
            private String product_name;
            private String icon;
            private int price;

            public String getProduct_name() {
                return product_name;
            }

            public String getIcon() {
                return icon;
            }

            public int getPrice() {
                return price;
            }
        }
    }
}

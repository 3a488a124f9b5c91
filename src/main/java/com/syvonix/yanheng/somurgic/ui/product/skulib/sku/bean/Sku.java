package com.syvonix.yanheng.somurgic.ui.product.skulib.sku.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One SKU of a product: its attribute values (one per attribute type), price and stock.
 */
public class Sku implements Serializable {

    private int sku_id;
    private int price;
    private String icon;
    /** "CZ" when in stock. */
    private String stock;
    /** The attribute names joined with "/", e.g. "红色/XL". */
    private String sku_param;
    private List<SkuAttribute> param;

    public int getSku_id() {
        return sku_id;
    }

    public int getPrice() {
        return price;
    }

    public String getIcon() {
        return icon;
    }

    public String getStock() {
        return stock;
    }

    public String getSku_param() {
        return sku_param;
    }

    public List<SkuAttribute> getParam() {
        return param;
    }
}

package com.syvonix.yanheng.somurgic.ui.product.skulib.sku.bean;

import java.io.Serializable;

/**
 * One attribute value of a SKU, e.g. type_name "颜色", name "红色".
 */
public class SkuAttribute implements Serializable {

    private int param_id;
    private String type_name;
    private String name;

    public int getParam_id() {
        return param_id;
    }

    public String getType_name() {
        return type_name;
    }

    public String getName() {
        return name;
    }
}

package com.syvonix.yanheng.somurgic.ui.product.skulib.sku.view;

import com.syvonix.yanheng.somurgic.ui.product.skulib.sku.bean.Sku;
import com.syvonix.yanheng.somurgic.ui.product.skulib.sku.bean.SkuAttribute;

/**
 * 接收SkuSelectScrollView 选择结果的监听
 */

public interface OnSkuListener {

    /**
     * select attribute
     *
     * @param attribute attribute
     */
    void onSelect(SkuAttribute attribute);

    /**
     * unselected attribute
     *
     * @param attribute attribute
     */
    void onUnselected(SkuAttribute attribute);

    /**
     * sku selected
     *
     * @param sku sku
     */
    void onSkuSelected(Sku sku);

}

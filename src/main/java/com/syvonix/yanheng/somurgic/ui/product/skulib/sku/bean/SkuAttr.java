/*
 * Declares an empty type with no fields or methods of its own.
 */
package com.syvonix.yanheng.somurgic.ui.product.skulib.sku.bean;

public class SkuAttr {
}

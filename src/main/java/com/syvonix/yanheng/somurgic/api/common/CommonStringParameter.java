/*
 * Keeps a mutable product id and order code shared across the process.
 */
package com.syvonix.yanheng.somurgic.api.common;

public class CommonStringParameter {
    public static int PRODUCT_ID = 0;//产品id
    public static String PAY_ORDER_CODE = "";//订单号
}

package com.syvonix.yanheng.somurgic.api.bean.syvonix;

/**
 * Answer of app/getProductList.json (nothing reads its data).
 */
public class Products {
}

package com.syvonix.yanheng.somurgic.api.bean;

/**
 * Answer of shopp/productList.json (nothing reads its data).
 */
public class MallProducts {
}

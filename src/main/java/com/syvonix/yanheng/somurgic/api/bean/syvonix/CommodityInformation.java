package com.syvonix.yanheng.somurgic.api.bean.syvonix;

/**
 * Answer of app/getProduct (nothing reads its data).
 */
public class CommodityInformation {
}

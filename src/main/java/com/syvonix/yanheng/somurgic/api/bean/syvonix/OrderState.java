package com.syvonix.yanheng.somurgic.api.bean.syvonix;

/**
 * Answer of app/getOrderState.json (nothing reads its data).
 */
public class OrderState {
}

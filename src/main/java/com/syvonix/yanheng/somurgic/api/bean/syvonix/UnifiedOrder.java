/*
 * Declares an empty type with no fields or methods, so its instances hold no state.
 */
package com.syvonix.yanheng.somurgic.api.bean.syvonix;

public class UnifiedOrder {
}

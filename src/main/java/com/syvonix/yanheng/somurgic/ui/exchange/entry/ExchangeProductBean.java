/*
 * Declares an empty class with no fields or methods.
 */
package com.syvonix.yanheng.somurgic.ui.exchange.entry;

public class ExchangeProductBean {
}

/*
 * Declares an empty withdraw data type with no fields or methods.
 */
package com.syvonix.yanheng.somurgic.ui.withdraw;

public class MyWithdrawBean {
}

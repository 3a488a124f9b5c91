/*
 * Declares an empty class with no fields or methods, so an instance carries only its type.
 */
package com.syvonix.yanheng.somurgic.ui.pay;

public class PayUpSuccessEvent {
}

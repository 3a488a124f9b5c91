/*
 * Empty marker event posted on EventBus after a self-mailing save succeeds.
 */
package com.syvonix.yanheng.somurgic.ui.mailself;

public class SelfEvent {
}

/*
 * Empty type with no fields or behaviour; its instances carry no data.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.find;

public class ShowBinnerEvent {
  public ShowBinnerEvent() {
  }
}

/*
 * Callback that receives the calendar value after the selection changes.
 */
package com.syvonix.yanheng.somurgic.calendar.calendarlibrary.listeners;

import java.util.Calendar;

public interface OnCalendarSelectedChangeListener {
  public void onSelectedChange(Calendar calendar);
}

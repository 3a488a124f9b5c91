/*
 * Callback that receives the start and end dates of a chosen range.
 */
package com.syvonix.yanheng.somurgic.calendar.calendarlibrary.listeners;

import java.util.Date;

public interface OnCalendarRangeChooseListener {
  public void onRangeDate(Date startDate, Date endDate);
}

/*
 * Callback that receives the new date after the calendar is swiped.
 */
package com.syvonix.yanheng.somurgic.calendar.calendarlibrary.listeners;

import java.util.Date;

/**
 * description：滑动日历后，监听当前天的变化
 */

public interface OnCalendarChangeListener {
  public void onPageChange(Date date);
}

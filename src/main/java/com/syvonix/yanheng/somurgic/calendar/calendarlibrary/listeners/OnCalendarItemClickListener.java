/*
 * Callbacks for a tap and for a long press on a calendar day.
 */
package com.syvonix.yanheng.somurgic.calendar.calendarlibrary.listeners;

import java.util.Date;

/**
 * description：日历的点击事件和长按时间
 */

public interface OnCalendarItemClickListener {

  public void onClick(Date date);

  public void onLongClick(Date date);
}

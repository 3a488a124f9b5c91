/*
 * Shared calendar constants: a log tag and two static formatters, one for year-month and one for
 * year-month-day.
 */
package com.syvonix.yanheng.somurgic.calendar.calendarlibrary.constant;

import java.text.SimpleDateFormat;

public class MNConst {

  public static final String TAG = "MNCalendar";

  public static final SimpleDateFormat sdf_yyyy_MM = new SimpleDateFormat("yyyy-MM");
  public static final SimpleDateFormat sdf_yyy_MM_dd = new SimpleDateFormat("yyyy-MM-dd");
}

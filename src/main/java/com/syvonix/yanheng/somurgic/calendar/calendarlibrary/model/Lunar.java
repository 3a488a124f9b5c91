/*
 * Plain holder for a lunar year, month and day, plus an isLeap flag.
 */
package com.syvonix.yanheng.somurgic.calendar.calendarlibrary.model;

public class Lunar {

  /**
   * 农历年
   */
  public int lunarYear;
  /**
   * 农历月
   */
  public int lunarMonth;
  /**
   * 农历日
   */
  public int lunarDay;
  public boolean isLeap;
}

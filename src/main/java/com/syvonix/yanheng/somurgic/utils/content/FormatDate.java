/*
 * Two small date helpers: one turns a text date-time into Unix seconds, the other gives the
 * current hour as two digits.
 */
package com.syvonix.yanheng.somurgic.utils.content;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FormatDate {

    /**
     * "yyyy-MM-dd HH:mm:ss" 转成秒级时间戳字符串。
     */
    public static String date2TimeStamp(String date) throws ParseException {
        // The date is parsed in the device's default time zone, and getTime() milliseconds are cut
        // to whole seconds, so 1500000000999 ms gives "1500000000". A string in any other pattern
        // throws ParseException.
        return String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date).getTime() / 1000);
    }

    /**
     * 当前小时（00-23）。
     */
    public static String getHour() {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("HH", Locale.CHINA).format(new Date());
    }
}

/*
 * Formats epoch milliseconds as date-time text in the device's default time zone, and reads the
 * milliseconds back out of a Date.
 */
package com.syvonix.yanheng.somurgic.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 毫秒时间戳转成 yyyy-MM-dd HH:mm:ss。
     */
    public static String millis2String(long millis) {
        // Creating the formatter on each call lets this run on several threads, since one
        // SimpleDateFormat must not be shared between threads.
        return new SimpleDateFormat(DEFAULT_PATTERN, Locale.CHINA).format(new Date(millis));
    }

    public static long date2Millis(Date date) {
        // Throws NullPointerException when date is null.
        return date.getTime();
    }
}

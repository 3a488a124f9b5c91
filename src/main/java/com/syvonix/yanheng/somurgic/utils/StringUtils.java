/*
 * String helpers for null-safe emptiness and equality checks, and for cutting a time string down
 * to its date part.
 */
package com.syvonix.yanheng.somurgic.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 两个都为 null 或内容相同时为 true。
     */
    public static boolean isEquals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * 把时间显示成 yyyy-MM-dd：纯数字按毫秒时间戳，其余取空格前的日期部分。
     */
    public static String formatStringTime(String time) {
        if (isEmpty(time)) {
            return "";
        }
        if (time.matches("\\d+")) {
            // All-digit text is read as epoch milliseconds and shown in the device's default time
            // zone; a run of digits too long for a long throws NumberFormatException.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(Long.parseLong(time)));
        }
        int space = time.indexOf(' ');
        // A string with no space, or one that starts with a space, comes back unchanged.
        return space > 0 ? time.substring(0, space) : time;
    }
}

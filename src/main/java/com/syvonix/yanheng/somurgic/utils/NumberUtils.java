/*
 * Formats numbers as strings, either with a DecimalFormat pattern or with two fixed decimals, and
 * parses formatted results back to int or double. A null input gives an empty string or 0.
 */
package com.syvonix.yanheng.somurgic.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class NumberUtils {

    public static String formatNumber(double number) {
        // Uses the default locale, so the decimal separator may be a comma.
        return String.format("%.2f", number);
    }

    public static String formatNumber(Object number, String format) {
        if (null != number) {
            DecimalFormat df = new DecimalFormat(format);
            return df.format(number);
        } else {
            return "";
        }
    }

    /**
     * Parses the formatted text, so the pattern must give a plain integer string such as "0"; a
     * pattern like "0.00" makes Integer.valueOf throw NumberFormatException.
     */
    public static int formatNumberReturnInteger(Object number, String format) {
        if (null != number)
            return Integer.valueOf(formatNumber(number, format));
        else
            return 0;
    }

    public static double formatNumberReturnDouble(Object number, String format) {
        if (null != number) {
            // US symbols keep the separator a dot so Double.valueOf can parse the result. With
            // pattern "0.00", 1.125 rounds half up to 1.13.
            DecimalFormat df = new DecimalFormat(format, new DecimalFormatSymbols(Locale.US));
            df.setRoundingMode(RoundingMode.HALF_UP);
            String s = df.format(number);
            return Double.valueOf(s);
        } else
            return 0;
    }
}

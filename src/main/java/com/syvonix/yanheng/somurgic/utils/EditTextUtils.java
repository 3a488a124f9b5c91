package com.syvonix.yanheng.somurgic.utils;

import android.text.TextUtils;

/**
 * Description 输入框工具
 */
public class EditTextUtils {

    // at most 12 characters, a space after every fourth
    public static String addSpeaceByCredit(String value) {
        if (TextUtils.isEmpty(value)) return "";
        String result = "";
        // Existing spaces are removed first, so formatting already formatted text gives the same
        // result.
        value = value.replaceAll(" ", "");
        if (TextUtils.isEmpty(value)) return result;
        int length = 12;
        if (value.length() > length) {
            result = value.substring(0, length);
        } else {
            result = value;
        }

        StringBuilder builder = new StringBuilder();
        for (int i = 1; i <= result.length(); i++) {
            // No trailing separator: "123456789" gives "1234 5678 9", and "12345678" gives "1234
            // 5678".
            if (i % 4 == 0 && i != result.length()) {
                builder.append(result.charAt(i - 1) + " ");
            } else {
                builder.append(result.charAt(i - 1));
            }
        }
        return builder.toString();

    }

    // at most 14 characters separated by dashes
    public static String addBarByCredit(String value) {
        if (TextUtils.isEmpty(value)) return "";
        String result = "";
        value = value.replaceAll("-", "");
        if (TextUtils.isEmpty(value)) return result;
        int length = 14;
        if (value.length() > length) {
            result = value.substring(0, length);
        } else {
            result = value;
        }

        StringBuilder builder = new StringBuilder();
        for (int i = 1; i <= result.length(); i++) {
            // For 13 or 14 characters, a dash follows the second character and then every fourth,
            // e.g. "12345678901234" gives "12-3456-7890-1234".
            if (result.length() <= 14 && (result.length() > 12)) {
                if (i % 2 == 0) {
                    if (i / 2 % 2 == 1 && i != result.length()) {
                        builder.append(result.charAt(i - 1) + "-");
                    } else {
                        builder.append(result.charAt(i - 1));
                    }
                } else {
                    builder.append(result.charAt(i - 1));
                }
            } else if (result.length() <= 12) {
                if (i % 4 == 0 && i != result.length()) {
                    builder.append(result.charAt(i - 1) + "-");
                } else {
                    builder.append(result.charAt(i - 1));
                }
            } else {
                result = result.replaceAll("-","");
                if (TextUtils.isEmpty(result)) return "";
                builder.append(result.charAt(i - 1));
            }
        }
        return builder.toString();

    }
}

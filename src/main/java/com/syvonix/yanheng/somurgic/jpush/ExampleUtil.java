/*
 * Checks whether a push tag or alias string contains only Chinese characters and Latin letters.
 */
package com.syvonix.yanheng.somurgic.jpush;

import java.util.regex.Pattern;

public class ExampleUtil {

    /**
     * 只含中文和英文字母（用作姓名、推送别名）。
     */
    private static final Pattern NAME = Pattern.compile("^[\\u4E00-\\u9FA5a-zA-Z]+$");

    public static boolean isValidTagAndAlias(String s) {
        // Needs at least one character and accepts no digits, spaces or symbols. For example,
        // "abc" passes, "ab1" fails and "" fails.
        return NAME.matcher(s).matches();
    }
}

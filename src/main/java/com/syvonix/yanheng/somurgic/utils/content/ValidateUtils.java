/*
 * Checks the shape of a mobile number with a regular expression.
 */
package com.syvonix.yanheng.somurgic.utils.content;

public class ValidateUtils {

    /**
     * 中国大陆手机号：1 开头、第二位 3-9、共 11 位数字。
     */
    public static boolean isMobileNO(String mobile) {
        // matches() must cover the whole string, so a space or a "+86" prefix makes the check
        // fail.
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }
}

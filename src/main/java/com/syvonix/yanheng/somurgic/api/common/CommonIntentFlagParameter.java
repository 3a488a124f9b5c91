/*
 * Holds intent string constants: ACTIVITY_URL_FLAG names the extra, and the other two are values
 * it can carry.
 */
package com.syvonix.yanheng.somurgic.api.common;

public class CommonIntentFlagParameter {
    /**
     * intent中URL的标签
     */
    public static final String ACTIVITY_URL_FLAG = "urlflag";

    /**
     * 标签：在intent中标识是关于我
     */
    public static final String ACTIVITY_URL_FLAG_ABOUTME = "aboutme";

    /**
     * 标签：在intent中标识是常见问题
     */
    public static final String ACTIVITY_URL_FLAG_PROBLEM = "problem";
}

/*
 * Holds integer type codes 1 to 8 plus shared text constants. JSON_INDENT is an indent width, not
 * a type code, even though it equals W.
 */
package com.syvonix.yanheng.somurgic.utils.log;

public interface Constant {

    int V = 1;

    int D = 2;

    int I = 3;

    int W = 4;

    int E = 5;

    int A = 6;

    int JSON = 7;

    int JSON_INDENT = 4;

    int XML = 8;

    /**
     * log with null object
     */
    String NULL_TIPS = "Log with null object";

    /**
     * 默认message
     */
    String DEFAULT_MESSAGE = "execute";

    String LINE_SEPARATOR = System.getProperty("line.separator");
}

/*
 * Holds the single status code, 200, that marks a successful response.
 */
package com.syvonix.yanheng.somurgic.api.common;

public class CommonStateParameter {
    public static final int RESPONSE_SUCCESS = 200;
}

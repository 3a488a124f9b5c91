package com.syvonix.yanheng.somurgic.utils;

/**
 * Declares no members.
 */
public class CommonUtils {
}

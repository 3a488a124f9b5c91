/* Stand-in for the image selector library com.yuyh.library.imgsel: a small working replacement written for this project (called members only). */
package com.yuyh.library.imgsel.utils;

import android.util.Log;

/** Log helper: logs through android.util.Log, tagged with the calling class's simple name. */
public final class LogUtils {

    public static void e(String msg) {
        Log.e(callerTag(), String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(callerTag(), String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    private static String callerTag() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        String name = stack.length > 2 ? stack[2].getClassName() : LogUtils.class.getName();
        name = name.substring(name.lastIndexOf('.') + 1);
        int inner = name.indexOf('$');
        if (inner > 0) {
            name = name.substring(0, inner);
        }
        return name.length() > 23 ? name.substring(0, 23) : name;
    }
}

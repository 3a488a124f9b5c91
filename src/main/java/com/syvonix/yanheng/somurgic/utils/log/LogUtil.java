/*
 * Wraps android.util.Log with a default tag and safe message text. Every public method goes
 * through print, which resolves the tag and text and then logs at error level or debug level.
 */
package com.syvonix.yanheng.somurgic.utils.log;

import android.text.TextUtils;
import android.util.Log;

/**
 * 日志工具。没有 tag 时用 TAG；msg 可以是任何对象。
 */
public class LogUtil {

    /**
     * Used whenever a caller passes a null or empty tag.
     */
    private static final String TAG = "somurgic";

    public static void d(String tag, Object msg) {
        print(Constant.D, tag, msg);
    }

    public static void e(String msg) {
        print(Constant.E, TAG, msg);
    }

    public static void e(String tag, Object msg) {
        print(Constant.E, tag, msg);
    }

    /**
     * An empty tag falls back to TAG. A null message logs NULL_TIPS, and an object whose text is
     * empty logs DEFAULT_MESSAGE, so Log never receives an empty message.
     */
    private static void print(int level, String tag, Object msg) {
        if (TextUtils.isEmpty(tag)) {
            tag = TAG;
        }
        String text;
        if (msg == null) {
            text = Constant.NULL_TIPS;
        } else {
            text = String.valueOf(msg);
            if (text.length() == 0) {
                text = Constant.DEFAULT_MESSAGE;
            }
        }
        // Only Constant.E logs as an error; every other level is logged as debug.
        if (level == Constant.E) {
            Log.e(tag, text);
        } else {
            Log.d(tag, text);
        }
    }
}

/*
 * Keeps one shared Toast so each message cancels the one before it. The toast is built on the
 * application context, so the static field holds that context rather than the caller's.
 */
package com.syvonix.yanheng.somurgic.calendar.calendarlibrary.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    private static Toast toast;

    /**
     * 短时提示；新的提示替换还在显示的上一条。
     */
    public static void showToast(Context context, String msg) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}

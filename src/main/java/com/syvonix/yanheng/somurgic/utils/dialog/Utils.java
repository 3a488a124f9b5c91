/*
 * Reads the screen width in pixels from the context's display metrics.
 */
package com.syvonix.yanheng.somurgic.utils.dialog;

import android.content.Context;

public class Utils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

/*
 * Reads the context's display metrics to give the screen width in pixels and to turn dp into
 * pixels, rounding half up (5dp at density 2.75 gives 14).
 */
package com.syvonix.yanheng.somurgic.ui.product.skulib.sku.utils;

import android.content.Context;

/**
 * Screen size and dp conversions.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2PxInt(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

/*
 * Screen width lookups and dp/px conversions based on the context's display metrics. Every method
 * reads the metrics fresh on each call.
 */
package com.syvonix.yanheng.somurgic.utils.view;

import android.content.Context;

/**
 * 屏幕尺寸与 dp / px 换算。
 */
public class ScreenUtils {

    private final Context context;

    private ScreenUtils(Context context) {
        this.context = context;
    }

    /**
     * A new instance is made on every call; it only holds the context for the instance form of
     * getScreenWidth.
     */
    public static ScreenUtils getInstance(Context context) {
        return new ScreenUtils(context);
    }

    public int getScreenWidth() {
        return getScreenWidth(context);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 3dp at density 1.5 is 4.5, plus
        // 0.5 is 5.0, which gives 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        // Same result as dip2px.
        return dip2px(context, dp);
    }

    public static int px2dip(Context context, float px) {
        // Rounds the same way: 5px at density 1.5 is about 3.33, plus 0.5 is about 3.83, which
        // gives 3.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

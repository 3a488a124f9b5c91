/*
 * Passes screen-width requests on to the app's shared view helper.
 */
package com.syvonix.yanheng.somurgic.imagepicker.utils;

import android.content.Context;

/**
 * 屏幕尺寸（与 utils.view.ScreenUtils 相同）
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return com.syvonix.yanheng.somurgic.utils.view.ScreenUtils.getScreenWidth(context);
    }
}

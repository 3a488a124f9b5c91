/*
 * Adjusts an activity window's status bar: drawing content beneath a transparent bar, switching
 * the contrast of its icons, or setting a solid color. Each method checks the API level and does
 * nothing on releases below its minimum. setFullAndTranslucent and setDarkStatusIcon read the
 * current system UI flags first, so flags that are already set survive.
 */
package com.syvonix.yanheng.somurgic.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏：沉浸、颜色和字体深浅。
 */
public class StatusBarUtils {

    /**
     * 内容铺到状态栏下面，状态栏透明。
     */
    public static void setFullAndTranslucent(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The translucent flag makes the window ignore setStatusBarColor, so it is cleared
            // before the color is set.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Without this flag the window does not draw the status bar background, and the color
            // set below has no effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decorView = window.getDecorView();
            // LAYOUT_FULLSCREEN lets content start at the very top of the screen; LAYOUT_STABLE
            // keeps the insets steady when system bars show or hide.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat the translucent flag is the only option, which gives the system's
            // translucent bar rather than a clear one.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * dark 为 true 时状态栏用深色字体和图标（浅色背景用），否则用浅色。
     */
    public static void setDarkStatusIcon(boolean dark, Activity activity) {
        // Dark status icons exist only from Marshmallow on; on older releases the icons stay light
        // whatever dark is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int vis = decorView.getSystemUiVisibility();
            if (dark) {
                vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                // Clearing only this bit keeps the fullscreen layout flags that
                // setFullAndTranslucent set.
                vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(vis);
        }
    }

    /**
     * 状态栏设为 color。
     */
    public static void setColor(Activity activity, int color) {
        // Below Lollipop nothing changes. Called after setFullAndTranslucent, this replaces the
        // transparent color, but content still lies under the bar because the layout flags stay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }
}

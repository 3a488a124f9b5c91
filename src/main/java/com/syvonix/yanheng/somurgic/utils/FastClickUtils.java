package com.syvonix.yanheng.somurgic.utils;

import android.os.SystemClock;

/**
 * 防止快速重复点击：两次点击之间不足 MIN_CLICK_DELAY_TIME 毫秒时，后一次算作快速点击。
 */
public class FastClickUtils {

    public static final int MIN_CLICK_DELAY_TIME = 500;

    // Starts one window back, so the first tap after start always passes.
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    /**
     * True when at least MIN_CLICK_DELAY_TIME ms have passed since the last accepted tap; an
     * accepted tap restarts the window, a rejected one does not. A clock that went back (a
     * restarted test clock; never the device's) counts as a new tap.
     */
    public static synchronized boolean isNotFastClick() {
        long now = SystemClock.elapsedRealtime();
        long sinceLast = now - lastClickTime;
        if (sinceLast < 0 || sinceLast >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}

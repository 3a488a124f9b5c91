/*
 * Reads and writes one boolean flag in the app's private shared preferences file.
 */
package com.syvonix.yanheng.somurgic.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.syvonix.yanheng.somurgic.App;

public class SpUtils {
    private static final String BUDDLE_MINE_COLLECTOR = "mine_buddle";

    public static SharedPreferences getSharedPreferences() {
        return App.getApp().getSharedPreferences("mysourm", Context.MODE_PRIVATE);
    }

    public static boolean getMineBuddle() {
        // Returns true until a value has been stored.
        return getSharedPreferences().getBoolean(BUDDLE_MINE_COLLECTOR, true);
    }

    public static void setMineBuddle(boolean value) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putBoolean(BUDDLE_MINE_COLLECTOR, value);
        // apply writes to disk in the background, while the new value is readable from memory at
        // once.
        edit.apply();
    }
}

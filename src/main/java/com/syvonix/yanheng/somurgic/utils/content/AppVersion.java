/*
 * Reads this app's versionName from the package manager and returns an empty string instead of
 * null or an exception.
 */
package com.syvonix.yanheng.somurgic.utils.content;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppVersion {

    /**
     * 本应用的 versionName；读不到时为空串。
     */
    public static String getAppVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A manifest without versionName gives null, which is mapped to "" as well.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
